/*
 * Emits the "Delete conversation" label as Text, resolving its English and Polish wording through
 * tr with state.
 */
package pl.wellario.darkwave

import androidx.compose.material3.Text

class ConversationDeleteLabel(
    private val state: AppUiState,
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Any other argument types fail the casts here, and after forwarding, this untyped entry
        // always returns Unit.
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
        val it = tr(state, "Delete conversation", "Usuń rozmowę")
        composer.compose { Text(it) }
    }
}
