package pl.wellario.darkwave

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Rule
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import server.DarkwaveServer

/**
 * The shared helper: the stand-in server on a free port with the app's server setting pointed at it (before any
 * activity starts), the real AppViewModel, and the screen.
 */
abstract class ServerTest {
    lateinit var server: DarkwaveServer
    private val models = mutableListOf<AppViewModel>()
    val context: Context get() = ApplicationProvider.getApplicationContext()

    @get:Rule(order = 0)
    val setup = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                server = DarkwaveServer.start(0)
                prefs(MainActivity.PREFERENCES)
                // The compose rule's host activity, which only a library manifest declares.
                val host = ComponentName(context, ComponentActivity::class.java)
                shadowOf(context.packageManager).addActivityIfNotPresent(host)
                shadowOf(context.packageManager).addIntentFilterForActivity(host, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
                base.evaluate()
            }
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    @After
    fun stopServer() {
        models.forEach { it.viewModelScope.cancel() }
        server.stop()
    }

    fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        .also { it.edit().putString(AppViewModel.SERVER, "http://127.0.0.1:${server.port()}").commit() }

    /** A model with its own settings file, as one installation of the app. */
    fun newModel(name: String = "darkwave") = AppViewModel(context, prefs(name)).also { models += it }

    /** A model signed in as a new member [username]. */
    fun signedIn(username: String): AppViewModel {
        server.addUser(username, "$username@example.com", "secret-$username")
        val model = newModel(username)
        waitFor { model.state.value.captcha != null }
        model.login(username, "secret-$username", answer(model))
        waitFor { model.state.value.profile != null }
        return model
    }

    /** Two members who are friends, each signed in, with their direct conversation loaded. */
    fun friends(a: String, b: String): Pair<AppViewModel, AppViewModel> {
        val first = signedIn(a)
        val second = signedIn(b)
        first.social("send-request", Profile(second.state.value.profile!!.id, b, ""))
        waitFor { second.state.value.requests.isNotEmpty() }
        second.social("accept-request", first.state.value.profile!!, second.state.value.requests[0].id)
        waitFor { first.state.value.conversations.isNotEmpty() && second.state.value.conversations.isNotEmpty() }
        return first to second
    }

    fun show(model: AppViewModel, content: @Composable (AppUiState) -> Unit) = rule.setContent {
        val state by model.state.collectAsState()
        DarkwaveTheme { content(state) }
    }

    /** Waits for [condition], running what other threads handed to the main thread meanwhile. */
    fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks the node with [text], scrolled into view when it lies in a list. */
    fun click(text: String) = rule.onNodeWithText(text).run {
        runCatching { performScrollTo() }
        performClick()
    }

    /** The answer to the model's current captcha, "a + b = ?". */
    fun answer(model: AppViewModel): String =
        model.state.value.captcha!!.question.split(" ").let { it[0].toInt() + it[2].toInt() }.toString()
}
