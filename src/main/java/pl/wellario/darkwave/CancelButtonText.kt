package pl.wellario.darkwave

import G.j1_2

internal class CancelButtonText(private val state: AppUiState) : (s.P_2, J.l_2, Int) -> Unit {

    override fun invoke(TextButton: s.P_2, p1: J.l_2, p2: Int) {
        if ((p2 and 17) == 16 && (p1 as J.q_2).y()) {
            p1.O()
            return
        }
        // tr picks the English or Polish label based on state.
        j1_2.b(tr(state, "CANCEL", "ANULUJ"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, p1, 0, 0, 131070)
    }
}
