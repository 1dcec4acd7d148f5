/*
 * Renders one chat row of a lazy list. For a given index it casts items[index] to ChatMessage and
 * draws it with MessageBubble, using state and model.
 */
package pl.wellario.darkwave

import J.l_2
import J.q_2
import kotlin.jvm.internal.Lambda
import u.c_2

class MessageItemContent(
    private val items: List<*>,
    private val state: AppUiState,
    private val model: AppViewModel,
) : Lambda<Unit>(
    4,
),
    (c_2, Int, l_2, Int) -> Unit {

    override fun invoke(
        itemScope: c_2,
        index: Int,
        composer: l_2,
        changed: Int,
    ) {
        // dirty starts as changed; if bits 6 are clear it adds 4 or 2 from g(itemScope), and if
        // bits 0x30 are clear it adds 32 or 16 from e(index).
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if ((composer as q_2).g(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as q_2).e(index)) 32 else 16
        }
        // shouldCompose is false only when the masked bits equal 146 (0x92); for example, dirty
        // 0x92 gives false, while dirty 0x94 gives true.
        val shouldCompose = (dirty and 0x93) != 146
        val composerImpl = composer as q_2
        if (composerImpl.L(dirty and 1, shouldCompose)) {
            // An element at this index that is not a ChatMessage throws ClassCastException.
            val message = items[index] as ChatMessage
            composerImpl.T(408819211)
            MainActivityKt.MessageBubble(message, state, model, composerImpl, 0)
            composerImpl.p(false)
            return
        }
        composerImpl.O()
    }
}
