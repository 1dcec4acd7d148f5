/*
 * Emits the "Report user" label as Text, built from tr with state and both language strings.
 */
package pl.wellario.darkwave

import androidx.compose.material3.Text

class ConversationReportUserLabel(
    private val state: AppUiState,
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as J.l_2, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: J.l_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 3) == 2) {
            val composerImpl = composer as J.q_2
            // When y() is false, the code falls through and composes the label even though the low
            // bits of changed were 2.
            if (composerImpl.y()) {
                composerImpl.O()
                return
            }
        }
        composer.compose { Text(
            tr(state, "Report user", "Zgłoś użytkownika"),
        ) }
    }
}
