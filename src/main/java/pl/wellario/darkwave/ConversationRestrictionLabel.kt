/*
 * Emits the restriction-toggle label as Text: restricted conversations offer removing the
 * restriction, and other conversations offer restricting the user.
 */
package pl.wellario.darkwave

import androidx.compose.material3.Text

class ConversationRestrictionLabel(
    private val state: AppUiState,
    private val conversation: Conversation,
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as J.l_2, (o1 as Number).toInt())
        return Unit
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
        // Both the English and Polish choices test conversation.restricted, so the two wordings
        // passed to tr always name the same action; restricted = true yields "Remove restriction"
        // and "Cofnij ograniczenie".
        composer.compose { Text(
            tr(
                state,
                if (conversation.restricted) "Remove restriction" else "Restrict user",
                if (conversation.restricted) "Cofnij ograniczenie" else "Ogranicz użytkownika",
            ),
        ) }
    }
}
