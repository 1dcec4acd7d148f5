package pl.wellario.darkwave

import J.l_2
import J.q_2
import G.j1_2

internal class RecallForEveryoneContent(private val state: AppUiState)

: (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, count: Int) {
        if (count and 3 == 2 && (composer as q_2).y()) {
            composer.O()

            return
        }

        // Only the label text is supplied; every other argument is zero, null or false.
        j1_2.b(tr(state, "Recall for everyone", "Cofnij u wszystkich"), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1fffe)
    }
}
