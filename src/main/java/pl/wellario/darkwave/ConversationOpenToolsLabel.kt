package pl.wellario.darkwave

import G.j1_2

/**
 * The label text does not change with the conversation. State only lets tr choose between the
 * English and Polish wording.
 */
class ConversationOpenToolsLabel(
    private val state: AppUiState,
) : s3.e_2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as J.l_2, (o1 as Number).toInt())
        return f3.n_2.a
    }

    fun invoke(composer: J.l_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 3) == 2) {
            val composerImpl = composer as J.q_2
            if (composerImpl.y()) {
                composerImpl.O()
                return
            }
        }
        val it = tr(state, "Open all chat tools", "Otwórz wszystkie narzędzia")
        j1_2.b(it, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }
}
