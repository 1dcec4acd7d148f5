/*
 * Emits the "Block user" label as Text, with tr given state plus the English and Polish wording.
 */
package pl.wellario.darkwave

import androidx.compose.material3.Text

class ConversationBlockUserLabel(
    private val state: AppUiState,
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        // The casts throw unless o is a J.l_2 and o1 a non-null Number, which is then converted
        // with toInt.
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
        composer.compose { Text(
            tr(state, "Block user", "Zablokuj użytkownika"),
        ) }
    }
}
