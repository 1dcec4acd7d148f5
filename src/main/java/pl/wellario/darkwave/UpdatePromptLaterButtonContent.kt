/*
 * Supplies the text for the optional-update Later button, in Polish when pl is true.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.UpdatePromptLaterButtonContent(
    pl: Boolean,
) {
    Text(if (pl) "PÓŹNIEJ" else "LATER", fontSize = 9.sp)
}
