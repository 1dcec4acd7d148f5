/*
 * Supplies the update button's text: a downloading label while downloading.value is true and an
 * update label otherwise, each in Polish when pl is set.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.UpdatePromptDownloadButtonLabel(
    pl: Boolean,
    downloading: MutableState<Boolean>,
) {
    Text(if (downloading.value) if (pl) "POBIERANIE…" else "DOWNLOADING…" else if (pl) "AKTUALIZUJ" else "UPDATE", fontSize = 9.sp, fontWeight = FontWeight.Bold)
}
