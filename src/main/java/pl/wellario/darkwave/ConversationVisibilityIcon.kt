package pl.wellario.darkwave

import G.l0_2
import G2.b_2
import c0.p_2

/**
 * Restricted conversations show the Visibility vector built below. All other conversations show
 * the one returned by b_2.w().
 */
internal class ConversationVisibilityIcon(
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
        var icon: i0.f_2?
        if (conversation.restricted) {
            // Cached vector, built on first use
            icon = v2.a_2.f
            if (icon == null) {
                val iconBuilder = i0.e_2("Rounded.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = c0.L_2(p_2.b)
                val path = L3.n_2(1)
                // There are three closed subpaths. The outer shape spans x from 1 to 23 (12 + 11)
                // at y = 11.5. Then come a ring of radius 5 and an inner circle of radius 3, both
                // centred on (12, 11.5).
                path.k(12.0f, 4.0f)
                path.e(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f)
                path.e(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f)
                path.m(9.27f, -3.11f, 11.0f, -7.5f)
                path.e(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f)
                path.d()
                path.k(12.0f, 16.5f)
                path.f(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                path.m(2.24f, -5.0f, 5.0f, -5.0f)
                path.m(5.0f, 2.24f, 5.0f, 5.0f)
                path.m(-2.24f, 5.0f, -5.0f, 5.0f)
                path.d()
                path.k(12.0f, 8.5f)
                path.f(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                path.m(1.34f, 3.0f, 3.0f, 3.0f)
                path.m(3.0f, -1.34f, 3.0f, -3.0f)
                path.m(-1.34f, -3.0f, -3.0f, -3.0f)
                path.d()
                i0.e_2.a(iconBuilder, path.a, fill)
                icon = iconBuilder.b()
                v2.a_2.f = icon
            }
        } else {
            icon = b_2.w()
        }
        l0_2.a(icon, null, null, 0L, composer, 48, 12)
    }
}
