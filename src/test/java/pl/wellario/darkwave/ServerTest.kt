package pl.wellario.darkwave

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import server.DarkwaveServer

/** The shared helper: the stand-in server on a free port, the real AppViewModel pointed at it, and the screen. */
abstract class ServerTest {
    /** The compose rule's host activity, which only a library manifest declares. */
    @get:Rule(order = 0)
    val host = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val activity = ComponentName(context, ComponentActivity::class.java)
                shadowOf(context.packageManager).addActivityIfNotPresent(activity)
                shadowOf(context.packageManager).addIntentFilterForActivity(
                    activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
                )
                base.evaluate()
            }
        }
    }

    @get:Rule(order = 1)
    val rule = createComposeRule()
    lateinit var server: DarkwaveServer
    private val models = mutableListOf<AppViewModel>()
    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        server = DarkwaveServer.start(0)
    }

    @After
    fun stopServer() {
        models.forEach { it.viewModelScope.cancel() }
        server.stop()
    }

    /** A model with its own settings file, as one installation of the app. */
    fun newModel(name: String = "darkwave"): AppViewModel {
        val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        prefs.edit().putString(AppViewModel.SERVER, "http://127.0.0.1:${server.port()}").commit()
        return AppViewModel(context, prefs).also { models += it }
    }

    /** A model already signed in as a new member [username]. */
    fun signedIn(username: String, name: String = username): AppViewModel {
        server.addUser(username, "$username@example.com", "secret-$username")
        val model = newModel(name)
        waitFor { model.state.value.captcha != null }
        model.login(username, "secret-$username", answer(model))
        waitFor { model.state.value.profile != null }
        return model
    }

    fun show(model: AppViewModel, content: @Composable (AppUiState) -> Unit) = rule.setContent {
        val state by model.state.collectAsState()
        DarkwaveTheme { content(state) }
    }

    fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) { condition() }

    fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** The answer to the model's current captcha, "a + b = ?". */
    fun answer(model: AppViewModel): String =
        model.state.value.captcha!!.question.split(" ").let { it[0].toInt() + it[2].toInt() }.toString()
}
