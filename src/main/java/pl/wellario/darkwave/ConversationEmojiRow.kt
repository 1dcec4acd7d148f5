/*
 * Shows a full-width row of eight quick emoji buttons, each of which appends its emoji to the
 * message draft. The row is emitted by hand: X(), then l(factory) or h0() depending on composer.O,
 * then the measure policy, local map and materialized modifier are passed to J.b_2.r, each with an
 * i_2 value. One Text per emoji is then emitted inside its own group.
 */
package pl.wellario.darkwave

import J.b0_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import u0.i_2

internal class ConversationEmojiRow(private val draft: b0_2) : (l.w_2, J.l_2, Int) -> Unit {

    override fun invoke(AnimatedVisibility: l.w_2, p1: J.l_2, p2: Int) {
        // Row layout node holding the quick emoji buttons
        val modifier = Modifier.fillMaxWidth().padding(bottom = 6.dp)
        // The measure policy is built from SpaceEvenly and Top, with 6 dp of bottom padding on the
        // row.
        val measurePolicy = s.N_2.a(Arrangement.SpaceEvenly, Alignment.Top, p1, 6)
        val composer = p1 as J.q_2
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = p1.materialize(modifier)
        val factory = i_2.b
        composer.X()
        // Exactly one of l(factory) and h0() runs, chosen by composer.O, before any values are
        // passed on.
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.h0()
        }
        J.b_2.r(p1, measurePolicy, i_2.e)
        J.b_2.r(p1, localMap, i_2.d)
        val setCompositeKeyHash = i_2.f
        // C.e_2.t is called only when composer.O is true or I() returns something other than the
        // current hash.
        if (composer.O || composer.I() != compositeKeyHash) {
            C.e_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        J.b_2.r(p1, materialized, i_2.c)
        composer.T(2064183940)
        // The list order fixes the on-screen order.
        for (emoji in listOf("😀", "😂", "😍", "😮", "😢", "🔥", "👍", "❤️")) {
            val fontSize = 23.sp
            val clipped = Modifier.clip(CircleShape)
            composer.T(-1633490746)
            // emoji is in the check, so each iteration keeps a lambda bound to its own emoji.
            val changed = composer.g(draft) or composer.g(emoji)
            var onClick = composer.I()
            if (changed || onClick === J.k_2.a) {
                // Tapping an emoji appends it to the message draft
                onClick = { setDraft(draft, getDraft(draft) + emoji) }
                composer.e0(onClick)
            }
            composer.p(false)
            // clip comes before clickable, so the click area is the circle, with the 4 dp padding
            // inside it around the 23 sp glyph.
            p1.compose { Text(emoji, clipped.clickable(onClick = onClick as () -> Unit).padding(4.dp), fontSize = fontSize) }
        }
        composer.p(false)
        // p(true) pairs with the X() call made before the row setup.
        composer.p(true)
    }
}
