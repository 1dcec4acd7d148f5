package pl.wellario.darkwave

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTouchInput
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatTest : ServerTest() {
    private fun open(model: AppViewModel) = model.selectConversation(model.state.value.conversations[0])

    private fun bodies(model: AppViewModel) = model.state.value.messages.map { it.body }

    private fun menu(text: String, item: String) {
        rule.onNodeWithText(text).performTouchInput { longClick() }
        click(item)
    }

    @Test
    fun aSentMessageReachesTheOtherAndRaisesItsUnreadBadge() {
        val (nyx, vex) = friends("nyx", "vex")
        open(nyx)
        show(vex) { ChatsScreen(it, vex) }
        nyx.sendMessage("hello vex")
        waitForText("hello vex")
        rule.onNodeWithText("1").assertExists()
        click("nyx")
        waitFor { bodies(vex) == listOf("hello vex") }
    }

    @Test
    fun emojiGoesIntoTheDraftAndABlankDraftSendsNothing() {
        val (nyx, _) = friends("nyx", "vex")
        open(nyx)
        show(nyx) { ConversationScreen(it, nyx) }
        rule.onNode(hasSetTextAction()).performImeAction()
        click("☺")
        rule.onNodeWithText("🔥").performClick()
        rule.onNode(hasSetTextAction()).assertTextEquals("🔥")
        rule.onNodeWithContentDescription("Send").performClick()
        waitFor { bodies(nyx) == listOf("🔥") }
    }

    @Test
    fun reactRecallAndDelete() {
        val (nyx, vex) = friends("nyx", "vex")
        open(nyx)
        open(vex)
        nyx.sendMessage("one")
        waitFor { bodies(nyx) == listOf("one") }
        nyx.sendMessage("two")
        waitFor { bodies(vex) == listOf("one", "two") }
        show(vex) { ConversationScreen(it, vex) }
        menu("one", "❤️")
        waitFor { vex.state.value.messages[0].reactions == mapOf("❤️" to 1) }
        rule.onNodeWithText("❤️").assertExists()
        menu("two", "Delete for me")
        waitFor { bodies(vex) == listOf("one") }
        waitFor { bodies(nyx) == listOf("one", "two") }
        nyx.chatAction("recall-message", nyx.state.value.messages[0].id)
        waitFor { bodies(nyx) == listOf("two") && bodies(vex).isEmpty() }
    }

    @Test
    fun anAttachedFileArrivesAsAnAttachment() {
        val (nyx, vex) = friends("nyx", "vex")
        open(nyx)
        open(vex)
        show(nyx) { ConversationScreen(it, nyx) }
        rule.onNodeWithContentDescription("Attach a file").performClick()
        val file = File(context.cacheDir, "notes.txt").apply { writeText("darkwave") }
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { vex.state.value.messages.isNotEmpty() }
        val attachment = vex.state.value.messages[0].attachments.single()
        assertEquals(listOf("notes.txt", "file", "8"), listOf(attachment.name, attachment.kind, attachment.size.toString()))
        assertEquals("darkwave", java.net.URL(attachment.url).readText())
    }
}
