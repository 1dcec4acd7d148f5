/*
 * Builds the report dialog's send button, whose cached click lambda submits a "report" chatAction
 * with the typed details and then closes the dialog.
 */
package pl.wellario.darkwave

import G.U0_2
import J.b0_2
import R.j_2

internal class ReportDialogContent(
    private val reportDetails: b0_2,
    private val model: AppViewModel,
    private val reportOpen: b0_2,
    private val state: AppUiState,
) : (J.l_2, Int) -> Unit {

    override fun invoke(p1: J.l_2, p2: Int) {
        if ((p2 and 3) == 2 && (p1 as J.q_2).y()) {
            p1.O()
            return
        }
        val composer = p1 as J.q_2
        composer.T(-1746271574)
        // All three captured values are checked, so a change to any of them builds a fresh lambda.
        val changed = composer.g(reportDetails) or composer.i(model) or composer.g(reportOpen)
        var onClick = composer.I()
        if (changed || onClick === J.k_2.a) {
            onClick = {
                if (getReportDetails(reportDetails).isNotBlank()) model.chatAction("report", detail = getReportDetails(reportDetails))
                setReportOpen(reportOpen, false)
            }
            composer.e0(onClick)
        }
        composer.p(false)
        U0_2.f(
            onClick as () -> Unit, null, false, null, null, null,
            j_2.d(-834324238, SendReportButtonText(state), composer), composer, 805306368, 510,
        )
    }
}
