package pl.wellario.darkwave

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateBubbleTest : ServerTest() {
    private val file = "new build".toByteArray()

    private fun prompt(sha256: String? = null, required: Boolean = false, mayInstall: Boolean = true): AppViewModel {
        // Must be set before UPDATE is tapped; false sends the flow to the permission hint.
        shadowOf(context.packageManager).setCanRequestPackageInstalls(mayInstall)
        server.publishUpdate(2, "2.0", file, sha256, "Faster chats.", "Szybsze czaty.", required)
        val model = newModel()
        show(model) { state -> state.appUpdate?.let { UpdatePrompt(it, state.language, model::dismissUpdate) } }
        waitForText("Faster chats.")
        return model
    }

    private fun started() = shadowOf(context as Application).nextStartedActivity

    @Test
    fun laterDismissesTheUpdate() {
        val model = prompt()
        click("LATER")
        waitFor { model.state.value.appUpdate == null }
    }

    @Test
    fun updateDownloadsVerifiesAndStartsTheInstaller() {
        prompt()
        click("UPDATE")
        // Peeks without consuming, so started below still finds the installer intent.
        waitFor { shadowOf(context as Application).peekNextStartedActivity() != null }
        val install = started()
        assertEquals("application/vnd.android.package-archive", install.type)
        // The content URI must serve the published bytes unchanged.
        assertEquals("new build", context.contentResolver.openInputStream(install.data!!)!!.reader().readText())
    }

    @Test
    fun aFileThatIsNotItsSha256ShowsTheError() {
        // A digest that is not the file's, so verification must fail.
        prompt(sha256 = "0".repeat(64))
        click("UPDATE")
        waitForText("The update could not be downloaded.")
    }

    @Test
    fun withoutThePermissionTheHintShowsAndTheSettingsAreRequested() {
        // A required update offers no LATER.
        prompt(mayInstall = false, required = true)
        rule.onNodeWithText("LATER").assertDoesNotExist()
        click("UPDATE")
        waitForText("Allow Darkwave to install updates")
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started().action)
    }

    @Test
    fun aNewMessageOffersTheBubbleWhichOpensTheApp() {
        val (nyx, _) = friends("nyx", "vex")
        nyx.selectConversation(nyx.state.value.conversations[0])
        nyx.sendMessage("are you up?")
        // Both models share one application context, so whichever side is notified lands in this
        // one manager; single fails on any count other than one.
        val manager = context.getSystemService(NotificationManager::class.java)!!
        waitFor { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Messages", manager.getNotificationChannel(notification.channelId).name)
        val bubble = notification.bubbleMetadata!!.intent!!
        // Opens the bubble's target as the intent saved inside its PendingIntent.
        ActivityScenario.launch<BubbleActivity>(shadowOf(bubble).savedIntent).use {
            waitForText("nyx: are you up?")
            click("Otwórz")
            assertEquals(MainActivity::class.java.name, started().component!!.className)
        }
        assertNotNull(notification.smallIcon)
    }
}
