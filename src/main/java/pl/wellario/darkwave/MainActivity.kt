package pl.wellario.darkwave

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/** The launcher activity: it builds AppViewModel, applies the theme and shows DarkwaveApp. */
class MainActivity : ComponentActivity() {
    private val model: AppViewModel by viewModels { ProfileActionDispatcher(1, this).invoke() as ViewModelProvider.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The messages' and calls' notifications need this from Android 13 on.
        if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
        setContent(content = ComposableDispatcher(0, 2, ComposableDispatcher(0, 1, model)).erasedCast())
    }

    companion object {
        /** The settings file that holds the server's address, the session and the language. */
        const val PREFERENCES = "darkwave"

        @JvmStatic
        fun createModelFactory(activity: MainActivity): ViewModelProvider.Factory = viewModelFactory {
            initializer { AppViewModel(activity.applicationContext, activity.getSharedPreferences(PREFERENCES, MODE_PRIVATE)) }
        }
    }
}
