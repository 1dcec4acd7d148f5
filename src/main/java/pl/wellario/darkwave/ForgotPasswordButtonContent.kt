/*
 * Renders the forgot-password button label in small SignalGold text, passing t an English and a
 * Polish version.
 */
package pl.wellario.darkwave

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal class ForgotPasswordButtonContent(private val t: (String, String) -> String) {
    @Composable
    operator fun invoke() {
        Text(t("FORGOT YOUR PASSWORD?", "NIE PAMI\u0118TASZ HAS\u0141A?"), color = SignalGold, fontSize = 9.sp)
    }
}
