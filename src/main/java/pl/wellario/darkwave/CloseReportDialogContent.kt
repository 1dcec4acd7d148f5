/*
 * Builds the report dialog's cancel button: its click lambda sets reportOpen to false, is cached
 * through the composer, and gets its label from CancelButtonText.
 */
package pl.wellario.darkwave

import G.U0_2
import J.b0_2
import R.j_2

internal class CloseReportDialogContent(
    private val reportOpen: b0_2,
    private val state: AppUiState,
) : (J.l_2, Int) -> Unit {

    override fun invoke(p1: J.l_2, p2: Int) {
        if ((p2 and 3) == 2 && (p1 as J.q_2).y()) {
            p1.O()
            return
        }
        val composer = p1 as J.q_2
        composer.T(5004770)
        val changed = composer.g(reportOpen)
        var onClick = composer.I()
        // Only reportOpen is captured, so only it is checked; the lambda is rebuilt when that
        // check is true or I() returns J.k_2.a.
        if (changed || onClick === J.k_2.a) {
            onClick = { setReportOpen(reportOpen, false) }
            composer.e0(onClick)
        }
        composer.p(false)
        U0_2.f(
            onClick as () -> Unit, null, false, null, null, null,
            j_2.d(-1540920844, CancelButtonText(state), composer), composer, 805306368, 510,
        )
    }
}
