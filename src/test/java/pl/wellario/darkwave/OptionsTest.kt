package pl.wellario.darkwave

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OptionsTest : ServerTest() {
    private fun option(text: String) {
        rule.onNodeWithContentDescription("Options").performClick()
        click(text)
    }

    /**
     * friends leaves exactly one conversation, the direct one, so index 0 is it.
     */
    private fun direct(): Pair<AppViewModel, AppViewModel> = friends("nyx", "vex").also { (nyx, _) ->
        nyx.selectConversation(nyx.state.value.conversations[0])
        show(nyx) { ConversationScreen(it, nyx) }
    }

    @Test
    fun muteThemeAndWebTools() {
        val (nyx, _) = direct()
        option("Mute notifications")
        waitFor { nyx.state.value.conversation!!.muted }
        // The menu label flips with the muted state, so the same item name can't be reused to
        // unmute.
        option("Enable notifications")
        waitFor { !nyx.state.value.conversation!!.muted }
        option("Change chat theme")
        click("Inferno Relay")
        rule.onNodeWithText("CHAT THEME").assertDoesNotExist()
        waitFor { nyx.state.value.conversation!!.theme == "inferno" }
        option("Open all chat tools")
        // nextStartedActivity takes the launch it returns off the queue, so each check sees that
        // launch only once.
        assertEquals("https://chat.example/wiadomosci?user=vex", shadowOf(context as Application).nextStartedActivity.data.toString())
    }

    @Test
    fun restrictIsOfferedInADirectConversationOnly() {
        val (nyx, _) = direct()
        server.addGroup("Coven", "nyx", "vex")
        rule.onNodeWithContentDescription("Options").performClick()
        rule.onNodeWithText("Restrict user").assertExists()
        click("Restrict user")
        // The size check also waits for the group to reach nyx's list, since first below throws
        // when nothing matches.
        waitFor { nyx.state.value.conversation!!.restricted && nyx.state.value.conversations.size == 2 }
        nyx.selectConversation(nyx.state.value.conversations.first { it.kind == "group" })
        rule.onNodeWithContentDescription("Options").performClick()
        rule.onNodeWithText("Delete conversation").assertExists()
        rule.onNodeWithText("Restrict user").assertDoesNotExist()
    }

    @Test
    fun aReportWithTextIsStoredAndABlankOneIsNotSent() {
        direct()
        // A blank report closes the dialog too; the final list holding a single entry shows the
        // blank one never reached the server.
        option("Report user")
        click("SEND REPORT")
        rule.onNodeWithText("REPORT USER").assertDoesNotExist()
        option("Report user")
        rule.onNode(hasSetTextAction() and hasText("Describe the problem")).performTextInput("spam links")
        click("SEND REPORT")
        rule.onNodeWithText("REPORT USER").assertDoesNotExist()
        waitFor { server.reports() == listOf("nyx -> vex: spam links") }
    }

    @Test
    fun deleteAndBlock() {
        val (nyx, vex) = direct()
        vex.selectConversation(vex.state.value.conversations[0])
        option("Block user")
        waitFor { nyx.state.value.contacts.isEmpty() }
        // vex selected the conversation above, so this message targets it.
        vex.sendMessage("still there?")
        waitFor { vex.state.value.notice == "You cannot message this member." }
        option("Delete conversation")
        waitFor { nyx.state.value.conversation == null && nyx.state.value.conversations.isEmpty() }
    }
}
