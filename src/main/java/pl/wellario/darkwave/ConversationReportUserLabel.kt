package pl.wellario.darkwave

import G.j1_2

/**
 * Fixed "Report user" wording. State is passed through to tr, which gets both the English and the
 * Polish string.
 */
class ConversationReportUserLabel(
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
        j1_2.b(
            tr(state, "Report user", "Zgłoś użytkownika"),
            null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
        )
    }
}
