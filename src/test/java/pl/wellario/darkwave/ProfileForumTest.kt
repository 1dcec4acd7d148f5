package pl.wellario.darkwave

import android.app.Application
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileForumTest : ServerTest() {
    /**
     * Takes the next started activity off the queue; fails with a null pointer if nothing was
     * started.
     */
    private fun opened() = shadowOf(context as Application).nextStartedActivity.data.toString()

    @Test
    fun profileShowsTheCardAndItsRowsOpenTheirPages() {
        server.addUser("nyx", "nyx@example.com", "secret-nyx")
        // Set between adding the user and signing in, which is why signedIn, which adds the user
        // itself, isn't used here; 2350 points must read as level 3 with the bar at 0.35.
        server.setProgress("nyx", "moderator", 2350)
        val model = newModel("nyx")
        waitFor { model.state.value.captcha != null }
        model.login("nyx", "secret-nyx", answer(model))
        waitFor { model.state.value.profile != null }
        show(model) { ProfileScreen(it, model) }
        rule.onNodeWithText("#${server.tagOf("nyx")} · LVL 3").assertExists()
        rule.onNodeWithText("MODERATOR").assertExists()
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.35f, 0f..1f))).assertExists()
        click("ACCOUNT SETTINGS")
        assertEquals("https://vendor.example/panel", opened())
        click("PUBLIC PROFILE")
        assertEquals("https://vendor.example/u/nyx", opened())
        click("HELP CENTER")
        assertEquals("https://vendor.example/pomoc", opened())
        click("SIGN OUT")
        waitFor { model.state.value.profile == null }
    }

    @Test
    fun aSessionThatTheServerEndedSignsOut() {
        val model = signedIn("nyx")
        // A second model on the same settings file name as the first ends the session; the first
        // model must then notice this and sign out.
        newModel("nyx").logout()
        waitFor { model.state.value.profile == null }
    }

    @Test
    fun passwordChangeNeedsTheRightOldPassword() {
        val model = signedIn("nyx")
        show(model) { ProfileScreen(it, model) }
        click("CHANGE PASSWORD")
        rule.onNodeWithText("CURRENT PASSWORD").performTextInput("wrong-one")
        rule.onNodeWithText("NEW PASSWORD").performTextInput("new-secret")
        rule.onNodeWithText("CONFIRM NEW PASSWORD").performTextInput("new-secret")
        click("SAVE PASSWORD")
        waitFor { model.state.value.notice != null }
        assertTrue(model.state.value.noticeError)
        // Cleared so the later success notice can't be confused with the old error.
        model.clearNotice()
        // Cleared first, or the right password would be appended to the wrong one; the
        // new-password fields keep their text.
        rule.onNodeWithText("CURRENT PASSWORD").performTextClearance()
        rule.onNodeWithText("CURRENT PASSWORD").performTextInput("secret-nyx")
        click("SAVE PASSWORD")
        waitForText("PASSWORD SAVED")
        assertEquals("Password changed." to false, model.state.value.notice to model.state.value.noticeError)
    }

    @Test
    fun forumShowsPinnedThreadsInPolishAndOpensTheFullForum() {
        server.addThread("announcements", true, "Welcome", "Witajcie", "Read the rules.", "Przeczytaj zasady.", "admin")
        val model = signedIn("nyx")
        // Switches labels and thread titles to the Polish versions given to the server.
        model.setLanguage("pl")
        show(model) { ForumScreen(it, model) }
        waitForText("Witajcie")
        rule.onNodeWithText("OGŁOSZENIA").assertExists()
        rule.onNodeWithText("PRZYPIĘTY").assertExists()
        click("OTWÓRZ PEŁNE FORUM")
        assertEquals("https://community.example/forum", opened())
    }

    @Test
    fun emptyForumShowsTheEmptyState() {
        val model = signedIn("nyx")
        show(model) { ForumScreen(it, model) }
        rule.onNodeWithText("NO THREADS").assertExists()
        // An empty forum is expected to set no notice, so it isn't treated as an error.
        assertFalse(model.state.value.forum.isNotEmpty())
        assertNull(model.state.value.notice)
    }
}
