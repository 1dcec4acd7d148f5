/*
 * Draws the forum list's empty state: the "≡" glyph with a heading and a message, each chosen by
 * tr between English and Polish text using state.
 */
package pl.wellario.darkwave

import J.l_2
import J.q_2
import u.c_2

class ForumEmptyItem(
    private val state: AppUiState,
) : (c_2, l_2, Int) -> Unit {

    override fun invoke(
        itemScope: c_2,
        composer: l_2,
        changed: Int,
    ) {
        // When (changed and 0x11) equals 16 and y() is true, O() is called and EmptyState is not
        // drawn.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.y()) {
                composerImpl.O()
                return
            }
        }
        MainActivityKt.EmptyState(
            "≡",
            MainActivityKt.tr(state, "NO THREADS", "BRAK WĄTKÓW"),
            MainActivityKt.tr(state, "The channel is silent.", "Kanał jest cichy."),
            composer,
            6,
        )
    }
}
