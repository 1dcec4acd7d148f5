package pl.wellario.darkwave

import G.j1_2
import J.b0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import u0.i_2

internal class ConversationEmojiRow(private val draft: b0_2) : (l.w_2, J.l_2, Int) -> Unit {

    override fun invoke(AnimatedVisibility: l.w_2, p1: J.l_2, p2: Int) {
        // Row layout node holding the quick emoji buttons
        val modifier = b_2.j(c_2.a, 0f, 0f, 0f, 6f, 7)
        val measurePolicy = s.N_2.a(s.j_2.f, V.c_2.m, p1, 6)
        val composer = p1 as J.q_2
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = V.a_2.c(p1, modifier)
        val factory = i_2.b
        composer.X()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.h0()
        }
        J.b_2.r(p1, measurePolicy, i_2.e)
        J.b_2.r(p1, localMap, i_2.d)
        val setCompositeKeyHash = i_2.f
        if (composer.O || composer.I() != compositeKeyHash) {
            C.e_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        J.b_2.r(p1, materialized, i_2.c)
        composer.T(2064183940)
        // The eight emoji are fixed and always shown in this order.
        for (emoji in listOf("😀", "😂", "😍", "😮", "😢", "🔥", "👍", "❤️")) {
            val fontSize = a.a_2.x(23)
            val clipped = T3.l_2.h(V.n_2.a, y.g_2.a)
            composer.T(-1633490746)
            // Keyed on emoji as well as draft, so each button keeps its own emoji and never takes
            // a neighbour's.
            val changed = composer.g(draft) or composer.g(emoji)
            var onClick = composer.I()
            if (changed || onClick === J.k_2.a) {
                // Tapping an emoji appends it to the message draft
                onClick = { setDraft(draft, getDraft(draft) + emoji) }
                composer.e0(onClick)
            }
            composer.p(false)
            j1_2.b(
                emoji, b_2.f(androidx.compose.foundation.a_2.e(clipped, null, onClick as () -> Unit, 7), 4f),
                0L, fontSize, null, null, 0L, 0L, 0, false, 0, 0, null, p1, 3072, 0, 131060,
            )
        }
        // Closes the group opened before the loop; p(true) then pairs with X().
        composer.p(false)
        composer.p(true)
    }
}
