/*
 * Emits the mute-toggle label as Text, worded from conversation.muted: a muted conversation offers
 * enabling notifications, and an unmuted one offers muting.
 */
package pl.wellario.darkwave

import androidx.compose.material3.Text

class ConversationMuteNotificationsLabel(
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
        // Both language strings test conversation.muted separately, so they always describe the
        // same action, and the flag is read each time this runs rather than at construction.
        composer.compose { Text(
            tr(
                state,
                if (conversation.muted) "Enable notifications" else "Mute notifications",
                if (conversation.muted) "Włącz powiadomienia" else "Wycisz powiadomienia",
            ),
        ) }
    }
}
