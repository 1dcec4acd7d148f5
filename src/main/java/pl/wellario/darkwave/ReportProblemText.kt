package pl.wellario.darkwave

import G.j1_2

internal class ReportProblemText(private val state: AppUiState) : (J.l_2, Int) -> Unit {

    override fun invoke(p1: J.l_2, p2: Int) {
        if ((p2 and 3) == 2 && (p1 as J.q_2).y()) {
            p1.O()
            return
        }
        // Prompt text for the report field, in English or Polish by way of tr.
        j1_2.b(
            tr(state, "Describe the problem", "Opisz problem"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null,
            p1, 0, 0, 131070,
        )
    }
}
