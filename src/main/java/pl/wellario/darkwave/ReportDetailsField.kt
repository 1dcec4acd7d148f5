/*
 * Draws the report-details text input. It reads the current text from the reportDetails delegate
 * and passes it to G0_2.a along with a remembered change handler. It also passes
 * ReportProblemText(state) in a lambda slot. Each edit goes through updateReportDetails, which
 * writes the text back to the delegate, and the next pass reads it as details.
 */
package pl.wellario.darkwave

import G.G0_2
import J.b0_2
import J.k_2
import J.l_2
import J.q_2
import R.j_2

internal class ReportDetailsField(
    private val reportDetails: b0_2,
    private val state: AppUiState,
) : (l_2, Int) -> Unit {

    private companion object {
        /**
         * For example, a pasted 1200-character text is stored as its first 1000 characters, while
         * shorter text is stored unchanged.
         */
        private fun updateReportDetails(reportDetails: b0_2, it: String) {
            // The text is cut to its first 1000 characters before it is stored.
            MainActivityKt.`ConversationScreen$lambda$139`(reportDetails, it.take(1000))
        }
    }

    override fun invoke(composer: l_2, changed: Int) {
        val composerImpl = composer as q_2
        // When (changed and 3) equals 2 and y() is true, O() is called and the field is not drawn.
        if ((changed and 3) == 2) {
            if (composerImpl.y()) {
                composerImpl.O()
                return
            }
        }
        // Read on every pass that is not skipped, so the field shows whatever the delegate
        // currently holds.
        val details = MainActivityKt.`ConversationScreen$lambda$138`(reportDetails)

        // Remembered change handler, recreated only when the delegate changes
        composerImpl.T(5004770)
        val detailsChanged = composerImpl.g(reportDetails)
        // Copied into a local, so the stored lambda keeps this exact delegate instance.
        val delegate = reportDetails
        var onDetailsChange = composerImpl.I()
        if (detailsChanged || onDetailsChange === k_2.a) {
            onDetailsChange = { it: String -> updateReportDetails(delegate, it) }
            composerImpl.e0(onDetailsChange)
        }
        val onValueChange = onDetailsChange as (String) -> Unit
        composerImpl.p(false)

        G0_2.a(
            details,
            onValueChange,
            null,
            false,
            null,
            j_2.d(615220211, ReportProblemText(state), composerImpl),
            null,
            null,
            null,
            null,
            false,
            0,
            0,
            null,
            null,
            composerImpl,
            12582912,
            0,
            8388476,
        )
    }
}
