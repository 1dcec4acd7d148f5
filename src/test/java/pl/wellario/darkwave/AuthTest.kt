package pl.wellario.darkwave

import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthTest : ServerTest() {
    private fun type(label: String, text: String) = rule.onNodeWithText(label).performTextInput(text)

    @Test
    fun registerThenSignIn() {
        val model = newModel()
        show(model) { AuthScreen(it, model) }
        waitFor { model.state.value.captcha != null }
        click("NEW ACCOUNT")
        type("USERNAME", "nyx")
        type("E-MAIL", "nyx@example.com")
        type("PASSWORD", "midnight1")
        type("ANSWER", answer(model))
        click("CREATE ACCOUNT")
        waitForText("Account created")
        click("I HAVE AN ACCOUNT")
        type("USERNAME OR E-MAIL", "nyx")
        type("PASSWORD", "midnight1")
        type("ANSWER", answer(model))
        click("SIGN IN")
        waitFor { model.state.value.profile != null }
        assertEquals("nyx", model.state.value.profile!!.username)
    }

    @Test
    fun wrongCaptchaAndEmptyFieldEndInTheErrorNotice() {
        server.addUser("nyx", "nyx@example.com", "midnight1")
        val model = newModel()
        show(model) { AuthScreen(it, model) }
        waitFor { model.state.value.captcha != null }
        click("SIGN IN")
        waitForText("Fill in every field.")
        assertTrue(model.state.value.noticeError)
        rule.onNodeWithText("Fill in every field.").performClick()
        waitFor { model.state.value.notice == null }
        type("USERNAME OR E-MAIL", "nyx")
        type("PASSWORD", "midnight1")
        type("ANSWER", (answer(model).toInt() + 1).toString())
        click("SIGN IN")
        waitForText("Wrong captcha answer.")
        rule.onNodeWithText("USERNAME OR E-MAIL").assertTextContains("nyx")
        assertTrue(model.state.value.noticeError)
        assertNull(model.state.value.profile)
    }

    @Test
    fun languageToggleSwitchesTheTextsAndIsKept() {
        val model = newModel()
        show(model) { AuthScreen(it, model) }
        click("PL")
        waitForText("NOWE KONTO")
        rule.onNodeWithText("ZALOGUJ").assertExists()
        assertEquals("pl", newModel().state.value.language)
    }

    @Test
    fun captchaRefreshShowsANewQuestion() {
        val model = newModel()
        show(model) { AuthScreen(it, model) }
        waitFor { model.state.value.captcha != null }
        val first = model.state.value.captcha!!.question
        rule.onNodeWithContentDescription("New question").performClick()
        waitFor { model.state.value.captcha!!.question != first }
        rule.onNodeWithText("CAPTCHA: " + model.state.value.captcha!!.question).assertExists()
        assertNotEquals(first, model.state.value.captcha!!.question)
    }
}
