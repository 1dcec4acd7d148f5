package pl.wellario.darkwave

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FriendsTest : ServerTest() {
    /**
     * Clears the field before typing, so each query replaces the last instead of being appended to
     * it; the screen must hold exactly one editable node.
     */
    private fun search(text: String) = rule.onNode(hasSetTextAction()).run {
        performTextClearance()
        performTextInput(text)
    }

    /** nyx has invited vex, whose friends tab shows the invitation. */
    private fun invited(): Pair<AppViewModel, AppViewModel> {
        val nyx = signedIn("nyx")
        val vex = signedIn("vex")
        // Sent through the model, not the screen; profile!! holds because signedIn already waited
        // for the profile.
        nyx.social("send-request", vex.state.value.profile!!)
        show(vex) { FriendsScreen(it, vex) }
        waitForText("INVITATIONS")
        return nyx to vex
    }

    @Test
    fun searchByNameAndTagThenSendARequest() {
        val model = signedIn("nyx")
        server.addUser("vex", "vex@example.com", "secret-vex")
        show(model) { HomeScreen(it, model) }
        click("FRIENDS")
        search("ve")
        waitForText("vex")
        search("#" + server.tagOf("vex"))
        // A tag query must narrow the results to vex alone, not merely include vex.
        waitFor { model.state.value.searchResults.map { it.username } == listOf("vex") }
        click("+")
        waitForText("SENT")
        search("")
        waitFor { model.state.value.searchResults.isEmpty() }
        search("ve")
        waitForText("vex")
        // Leaving the tab and coming back is expected to drop the search results.
        click("CHATS")
        click("FRIENDS")
        waitFor { model.state.value.searchResults.isEmpty() }
    }

    @Test
    fun acceptingMakesEachTheOthersContact() {
        val (nyx, vex) = invited()
        click("✓")
        waitFor { nyx.state.value.contacts.map { it.username } == listOf("vex") }
        waitFor { vex.state.value.contacts.map { it.username } == listOf("nyx") && vex.state.value.requests.isEmpty() }
        rule.onNodeWithText("ONLINE").assertExists()
    }

    @Test
    fun rejectingRemovesTheInvitation() {
        val (_, vex) = invited()
        click("×")
        waitFor { vex.state.value.requests.isEmpty() }
        assertEquals(emptyList<Profile>(), vex.state.value.contacts)
    }

    @Test
    fun presenceOfAnOfflineContact() {
        server.addUser("ghost", "ghost@example.com", "secret-ghost")
        val model = signedIn("nyx")
        server.befriend("nyx", "ghost")
        show(model) { FriendsScreen(it, model) }
        waitForText("OFFLINE")
        val zone = TimeZone.getDefault()
        // Warsaw is UTC+2 in May, so 10:34:56Z must read 12:34 with the seconds dropped; the old
        // default zone is restored so later tests in the same JVM keep it.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Warsaw"))
        try {
            assertEquals("LAST SEEN 2024-05-01 12:34", presenceText(Profile(1, "ghost", "", lastSeen = "2024-05-01T10:34:56Z"), "en"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
