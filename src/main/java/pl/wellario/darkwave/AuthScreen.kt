/*
 * Draws the sign-in and registration screen as one scrolling column: a header, the current notice
 * when there is one, two tabs that switch a saved register flag, the chosen form, and a button
 * that leads to a web page about a forgotten password. Each form keeps its fields in
 * rememberSaveable state, hands them to the view model's login or register, and blanks the captcha
 * answer at once. The view model fetches a new captcha after a refused sign-in and after every
 * registration attempt, so each try answers a fresh question.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Signing in and registering, each with the server's captcha. */
@Composable
fun AuthScreen(state: AppUiState, model: AppViewModel) {
    val context = LocalContext.current
    // The translating lambda is rebuilt only when the language changes.
    val t = remember(state.language) { { en: String, pl: String -> tr(state, en, pl) } }
    // Saved across recreation; false shows the sign-in form.
    var register by rememberSaveable { mutableStateOf(false) }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(Ink),
        contentPadding = PaddingValues(horizontal = 22.dp, vertical = 28.dp),
    ) {
        item { AuthScreenItemContent(state, model, t)(this) }
        if (state.notice != null) {
            // This item exists only while the state holds a notice.
            item { Box(Modifier.clickable(onClick = remember(model) { ClearNoticeAction(model) })) { AuthNoticeContent(state)() } }
        }
        item {
            Row(Modifier.padding(top = 16.dp)) {
                ModeTab(t("I HAVE AN ACCOUNT", "MAM KONTO"), !register) { register = false }
                ModeTab(t("NEW ACCOUNT", "NOWE KONTO"), register) { register = true }
            }
        }
        // The fixed key keeps one item for the form across tab switches; the register flag chooses
        // between REGISTER and SIGN_IN.
        item(key = "form") { ScreenStateComposable(state, model, 0, if (register) REGISTER else SIGN_IN)(currentComposer, 0) }
        item {
            TextButton(onClick = { openWeb(context, "https://vendor.example/panel", state.language) }) {
                ForgotPasswordButtonContent(t)()
            }
        }
    }
}

/**
 * The selected tab is drawn in gold, the other in the muted colour.
 */
@Composable
private fun ModeTab(label: String, selected: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(label, color = if (selected) SignalGold else Muted, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Login and password stay in the fields after a submit; only the answer is cleared, right after
 * login() launches its job and before the server answers.
 */
@Composable
fun SignInForm(state: AppUiState, model: AppViewModel) {
    var login by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var answer by rememberSaveable { mutableStateOf("") }
    Column {
        AuthField(tr(state, "USERNAME OR E-MAIL", "NICK LUB E-MAIL"), login, { login = it })
        AuthField(tr(state, "PASSWORD", "HASŁO"), password, { password = it }, secret = true)
        CaptchaField(state, answer, { answer = it }, remember(model) { SignInRefreshCaptchaAction(model) })
        SubmitButton(tr(state, "SIGN IN", "ZALOGUJ")) {
            model.login(login, password, answer)
            answer = ""
        }
    }
}

/**
 * Like the sign-in form, every field but the answer is kept after a submit, so a refused
 * registration can be sent again with a new answer.
 */
@Composable
fun RegisterForm(state: AppUiState, model: AppViewModel) {
    var username by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var answer by rememberSaveable { mutableStateOf("") }
    Column {
        AuthField(tr(state, "USERNAME", "NICK"), username, { username = it })
        AuthField("E-MAIL", email, { email = it }, keyboard = KeyboardType.Email)
        AuthField(tr(state, "PASSWORD", "HASŁO"), password, { password = it }, secret = true)
        CaptchaField(state, answer, { answer = it }, remember(model) { RegisterRefreshCaptchaAction(model) })
        SubmitButton(tr(state, "CREATE ACCOUNT", "ZAŁÓŻ KONTO")) {
            model.register(username, email, password, answer)
            answer = ""
        }
    }
}

/** The captcha's question, a button for a new one, and the answer. */
@Composable
private fun CaptchaField(state: AppUiState, answer: String, onAnswer: (String) -> Unit, onRefresh: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(top = 14.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            tr(state, "CAPTCHA: ", "CAPTCHA: ") + (state.captcha?.question ?: "…"),
            modifier = Modifier.weight(1f),
            color = SignalGold,
            fontSize = 11.sp,
            fontFamily = FontFamily.Monospace,
        )
        IconButton(onClick = onRefresh) {
            Icon(Icons.Rounded.Refresh, contentDescription = tr(state, "New question", "Nowe pytanie"), tint = Muted)
        }
    }
    AuthField(tr(state, "ANSWER", "ODPOWIEDŹ"), answer, onAnswer, keyboard = KeyboardType.Number)
}

/**
 * A secret field hides its text and always asks for a password keyboard, whatever keyboard is
 * passed; the change callback is wrapped again only when a new callback is passed in.
 */
@Composable
private fun AuthField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    secret: Boolean = false,
    keyboard: KeyboardType = KeyboardType.Text,
) {
    @Suppress("UNCHECKED_CAST")
    OutlinedTextField(
        value = value,
        onValueChange = remember(onValueChange) { ViewModelCallback(1, onValueChange) as (String) -> Unit },
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
        label = { Text(label, fontSize = 9.sp, fontFamily = FontFamily.Monospace) },
        singleLine = true,
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (secret) KeyboardType.Password else keyboard),
        colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = SignalGold, unfocusedBorderColor = Line),
    )
}

/**
 * A full-width gold button used by both forms.
 */
@Composable
private fun SubmitButton(label: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(top = 18.dp),
        colors = ButtonDefaults.buttonColors(containerColor = SignalGold, contentColor = Ink),
    ) {
        Text(label, fontWeight = FontWeight.Bold)
    }
}
