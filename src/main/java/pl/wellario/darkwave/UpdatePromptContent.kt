/*
 * Lays out the update prompt: a version tag, a title, notes in the chosen language, an optional
 * error line, a progress bar while downloading, and the buttons. It shares two MutableState
 * holders with the caller. error holds the red message, and downloading disables the buttons and
 * switches the update label. The update button checks install permission through UpdateInstaller
 * before anything else. Without permission it opens the permission screen and sets an error asking
 * the user to press again. With permission it launches downloadUpdate in the caller's scope, and
 * that function drives both holders.
 */
package pl.wellario.darkwave

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun UpdatePromptContent(
    update: AppUpdate,
    pl: Boolean,
    error: MutableState<String?>,
    downloading: MutableState<Boolean>,
    dismiss: () -> Unit,
    context: Context,
    scope: CoroutineScope,
) {
    Column(modifier = Modifier.padding(22.dp)) {
        Text("DW_UPDATE / " + update.versionName, color = SignalGold, fontSize = 9.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace, letterSpacing = 1.sp)
        Text(if (pl) "AKTUALIZACJA GOTOWA" else "UPDATE READY", modifier = Modifier.padding(top = 10.dp), color = Bone, fontSize = 25.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
        Text(if (pl) update.notesPl else update.notesEn, modifier = Modifier.padding(top = 12.dp), color = Muted, fontSize = 11.sp, lineHeight = 17.sp)
        // Reading error.value subscribes this composable to it, so a message set by the click
        // handler or by the download coroutine re-renders this line. The ?: only satisfies the
        // nullable type.
        if (error.value != null) {
            Text(error.value ?: "", modifier = Modifier.padding(top = 12.dp), color = SignalRed, fontSize = 9.sp, lineHeight = 14.sp)
        }
        if (downloading.value) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 18.dp), color = SignalGold, trackColor = Ink)
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = 20.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // A required update gets no Later button, so dismiss is reachable here only for
            // optional updates.
            if (!update.required) {
                OutlinedButton(onClick = dismiss, modifier = Modifier.weight(1f), enabled = !downloading.value, content = { UpdatePromptLaterButtonContent(pl) })
            }
            Button(onClick = {
                if (!UpdateInstaller.canInstallPackages(context)) {
                    UpdateInstaller.openInstallPermission(context)

                    error.value = if (pl) "Zezwól aplikacji Darkwave na instalowanie aktualizacji, wróć tutaj i naciśnij ponownie." else "Allow Darkwave to install updates, return here and press again."
                } else {
                    // downloadUpdate sets downloading itself, so both buttons stay disabled until
                    // the download and the install handoff finish.
                    scope.launch {
                        downloadUpdate(downloading, error, context, update, pl)
                    }
                }
            }, modifier = Modifier.weight(1.25f), enabled = !downloading.value, colors = ButtonDefaults.buttonColors(containerColor = SignalGold, contentColor = Ink), content = { UpdatePromptDownloadButtonLabel(pl, downloading) })
        }
        Text(if (pl) "Android poprosi o jedno potwierdzenie instalacji." else "Android will request one installation confirmation.", modifier = Modifier.padding(top = 12.dp), color = Muted.copy(alpha = 0.7f), fontSize = 8.sp)
    }
}
