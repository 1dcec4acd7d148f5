package pl.wellario.darkwave

import J.l_2
import J.q_2
import G.l0_2
import androidx.compose.foundation.layout.c_2
import c0.L_2
import c0.p_2
import i0.e_2
import L3.n_2

internal class CloseIconContent(private val state: AppUiState)

: (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, count: Int) {
        if (count and 3 == 2 && (composer as q_2).y()) {
            composer.O()

            return
        }

        // The icon is built once and cached.
        val icon = v2.a_2.c_3 ?: e_2("Rounded.Close", 24f, 24f, 24f, 24f, 0L, 0, false, 0x60).apply {
            val solidColor = L_2(p_2.b)
            val pathBuilder = n_2(1).apply {
                // Coordinates stay inside the 24 by 24 box declared above; the path starts at
                // 18.3, 5.71.
                k(18.3f, 5.71f)
                f(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f)
                i(12f, 10.59f)
                i(7.11f, 5.7f)
                f(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f)
                f(-0.39f, 0.39f, -0.39f, 1.02f, 0f, 1.41f)
                i(10.59f, 12f)
                i(5.7f, 16.89f)
                f(-0.39f, 0.39f, -0.39f, 1.02f, 0f, 1.41f)
                f(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0f)
                i(12f, 13.41f)
                j(4.89f, 4.89f)
                f(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0f)
                f(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f)
                i(13.41f, 12f)
                j(4.89f, -4.89f)
                f(0.38f, -0.38f, 0.38f, -1.02f, 0f, -1.4f)
                d()
            }
            e_2.a(this, pathBuilder.a, solidColor)
        }.b().also { v2.a_2.c_3 = it }

        // The label text follows state through tr, so it changes with the chosen language.
        l0_2.a(icon, tr(state, "Close", "Zamknij"), c_2.f(V.n_2.a, 17), muted, composer, 3456, 0)
    }
}
