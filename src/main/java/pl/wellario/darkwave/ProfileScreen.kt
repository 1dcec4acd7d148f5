package pl.wellario.darkwave

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The profile tab: the card with the XP bar, the language, the account's pages on the web, the password change and
 * signing out. The password form's states: showOld, showNew and showConfirm show a field's text; open shows the form;
 * problem is what the form finds wrong before sending; saveLabel is its button's label; sending holds while the
 * server answers.
 */
@Composable
fun ProfileScreen(state: AppUiState, model: AppViewModel) {
    val context = LocalContext.current
    val showOld = rememberSaveable { mutableStateOf(false) }
    val showNew = rememberSaveable { mutableStateOf(false) }
    val showConfirm = rememberSaveable { mutableStateOf(false) }
    val open = rememberSaveable { mutableStateOf(false) }
    val problem = rememberSaveable { mutableStateOf<String?>(null) }
    val saveLabel = rememberSaveable { mutableStateOf("") }
    val oldPassword = rememberSaveable { mutableStateOf("") }
    val newPassword = rememberSaveable { mutableStateOf("") }
    val confirmPassword = rememberSaveable { mutableStateOf("") }
    // A request in flight answers the composition that sent it, so this flag is not restored into a new one.
    val sending = remember { mutableStateOf(false) }
    val language = ContentRenderer(0, 1, ViewModelCallback(0, model), state.language)
    LazyColumn(
        Modifier.fillMaxSize().background(Ink),
        contentPadding = PaddingValues(18.dp),
        content = MainContentLambda(language, state, showOld, model, context, showNew, showConfirm, open, problem, saveLabel,
            oldPassword, newPassword, confirmPassword, sending).erasedCast(),
    )
}

/** The profile list's items, as MainContentLambda hands them on. */
fun LazyListScope.profileItems(
    state: AppUiState, model: AppViewModel, language: Function2<Composer, Int, Any?>, showOld: MutableState<Boolean>, context: Context,
    showNew: MutableState<Boolean>, showConfirm: MutableState<Boolean>, open: MutableState<Boolean>, problem: MutableState<String?>,
    saveLabel: MutableState<String>, oldPassword: MutableState<String>, newPassword: MutableState<String>,
    confirmPassword: MutableState<String>, sending: MutableState<Boolean>,
) {
    val profile = state.profile ?: return
    item { with(ProfileTitleItem(state)) { invoke() } }
    item { with(ProfileHeaderItem(profile, state)) { invoke() } }
    item {
        Row(Modifier.fillMaxWidth().padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(tr(state, "LANGUAGE", "JĘZYK"), Modifier.weight(1f), color = Muted, fontSize = 9.sp, fontFamily = FontFamily.Monospace)
            language(currentComposer, 0)
        }
    }
    item { ProfileAccountSettingsItem(state, profile, context) }
    item { ProfilePublicProfileItem(state, profile, context) }
    item {
        ComposableLambda("⚿", tr(state, "CHANGE PASSWORD", "ZMIEŃ HASŁO"), tr(state, "Old, new and confirmed", "Stare, nowe i potwierdzone"),
            false, { open.value = !open.value }, 0, 0)(currentComposer, 0)
    }
    if (open.value) {
        item {
            Column(Modifier.fillMaxWidth().border(1.dp, Line).background(Panel).padding(14.dp)) {
                PasswordField(tr(state, "CURRENT PASSWORD", "OBECNE HASŁO"), oldPassword, showOld, saveLabel)
                PasswordField(tr(state, "NEW PASSWORD", "NOWE HASŁO"), newPassword, showNew, saveLabel)
                PasswordField(tr(state, "CONFIRM NEW PASSWORD", "POTWIERDŹ NOWE HASŁO"), confirmPassword, showConfirm, saveLabel)
                problem.value?.let { Text(it, Modifier.padding(top = 8.dp), color = SignalRed, fontSize = 9.sp) }
                Button(
                    onClick = {
                        problem.value = when {
                            listOf(oldPassword, newPassword, confirmPassword).any { it.value.isBlank() } -> tr(state, "Fill in every field.", "Wypełnij wszystkie pola.")
                            newPassword.value != confirmPassword.value -> tr(state, "The new passwords differ.", "Nowe hasła się różnią.")
                            else -> null
                        }
                        if (problem.value == null) {
                            sending.value = true
                            model.changePassword(oldPassword.value, newPassword.value) { done ->
                                sending.value = false
                                if (done) {
                                    listOf(oldPassword, newPassword, confirmPassword).forEach { it.value = "" }
                                    saveLabel.value = tr(state, "PASSWORD SAVED", "HASŁO ZAPISANE")
                                }
                            }
                        }
                    },
                    enabled = !sending.value,
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = SignalGold, contentColor = Ink),
                ) {
                    Text(saveLabel.value.ifEmpty { tr(state, "SAVE PASSWORD", "ZAPISZ HASŁO") }, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
    item { ProfileHelpCenterItem(state, context) }
    item { ProfileSignOutItem(state, model) }
}

@Composable
private fun PasswordField(label: String, value: MutableState<String>, shown: MutableState<Boolean>, saveLabel: MutableState<String>) {
    OutlinedTextField(
        value = value.value,
        onValueChange = {
            value.value = it
            saveLabel.value = ""
        },
        modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
        label = { Text(label, fontSize = 9.sp, fontFamily = FontFamily.Monospace) },
        singleLine = true,
        visualTransformation = if (shown.value) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            TextButton(onClick = { shown.value = !shown.value }) { Text(if (shown.value) "◉" else "◎", color = Muted) }
        },
        colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = SignalGold, unfocusedBorderColor = Line),
    )
}
