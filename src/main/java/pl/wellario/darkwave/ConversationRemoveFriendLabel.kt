/*
 * Emits the "Remove friend" label as Text, and tr receives state plus the English and Polish
 * wording.
 */
package pl.wellario.darkwave

import androidx.compose.material3.Text

class ConversationRemoveFriendLabel(
    private val state: AppUiState,
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        // The casts throw on any other argument types; the typed overload does all the work, and
        // this entry returns Unit.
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
        val it = tr(state, "Remove friend", "Usuń znajomego")
        composer.compose { Text(it) }
    }
}
