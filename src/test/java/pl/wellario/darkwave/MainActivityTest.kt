/*
 * Walks MainActivity end to end: a stale saved session falls back to sign-in, followed by a
 * captcha login, the update prompt and every tab. It then opens a chat, goes back, and ends with
 * an incoming call placed by a second signed-in installation.
 */
package pl.wellario.darkwave

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : ServerTest() {
    @Test
    fun splashSignInTabsBackUpdateAndCall() {
        // A token the server never issued, so the launch must end on the sign-in screen.
        prefs(MainActivity.PREFERENCES).edit().putString("token", "expired").commit()
        // The launch and the splash wait run while holding the server object's monitor, so any
        // server code locking that same object waits until the splash text has been seen.
        val scenario = synchronized(server) {
            ActivityScenario.launch(MainActivity::class.java).also { waitForText("CONNECTING…") }
        }
        waitForText("I HAVE AN ACCOUNT")
        var model: AppViewModel? = null
        // Using the activity's own factory makes ViewModelProvider hand back the model the
        // activity itself uses.
        scenario.onActivity { model = ViewModelProvider(it, MainActivity.createModelFactory(it))[AppViewModel::class.java] }
        server.addUser("nyx", "nyx@example.com", "secret-nyx")
        server.addUser("vex", "vex@example.com", "secret-vex")
        server.befriend("nyx", "vex")
        // Published before sign-in, so the update prompt appears right after it.
        server.publishUpdate(2, "2.0", ByteArray(1), null, "Faster chats.", "", false)
        rule.onNodeWithText("USERNAME OR E-MAIL").performTextInput("nyx")
        rule.onNodeWithText("PASSWORD").performTextInput("secret-nyx")
        waitFor { model!!.state.value.captcha != null }
        rule.onNodeWithText("ANSWER").performTextInput(answer(model!!))
        click("SIGN IN")
        waitForText("Faster chats.")
        click("LATER")
        for ((tab, title) in listOf("FRIENDS" to "COMMUNITY INDEX", "FORUM" to "COMMUNITY SIGNAL", "PROFILE" to "YOUR PROFILE", "CHATS" to "MESSAGES")) {
            click(tab)
            waitForText(title)
        }
        click("vex")
        waitForText("NO MESSAGES")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("PRIVATE CHANNEL")
        val vex = newModel("vex")
        waitFor { vex.state.value.captcha != null }
        vex.login("vex", "secret-vex", answer(vex))
        waitFor { vex.state.value.conversations.isNotEmpty() }
        vex.selectConversation(vex.state.value.conversations[0])
        vex.startCall(video = false)
        waitForText("Incoming call")
        scenario.close()
    }
}
