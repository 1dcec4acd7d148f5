package pl.wellario.darkwave

import G.j1_2

/**
 * The label describes the toggle's effect. A restricted conversation offers "Remove restriction"
 * and an unrestricted one offers "Restrict user", each also given in Polish.
 */
class ConversationRestrictionLabel(
    private val state: AppUiState,
    private val conversation: Conversation,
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
            tr(
                state,
                if (conversation.restricted) "Remove restriction" else "Restrict user",
                if (conversation.restricted) "Cofnij ograniczenie" else "Ogranicz użytkownika",
            ),
            null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
        )
    }
}
