/*
 * Renders the send-report button's label inside the button scope, passing English and Polish
 * strings with the state to tr.
 */
package pl.wellario.darkwave

import androidx.compose.material3.Text

internal class SendReportButtonText(private val state: AppUiState) : (s.P_2, J.l_2, Int) -> Unit {

    override fun invoke(TextButton: s.P_2, p1: J.l_2, p2: Int) {
        if ((p2 and 17) == 16 && (p1 as J.q_2).y()) {
            p1.O()
            return
        }
        p1.compose { Text(tr(state, "SEND REPORT", "WYŚLIJ ZGŁOSZENIE")) }
    }
}
