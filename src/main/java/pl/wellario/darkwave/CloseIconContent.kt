/*
 * Shows a close icon in a composable slot. invoke either takes the early exit on composer or shows
 * the icon through Icon at 17 dp with the Muted tint and a label from tr. The rounded close vector
 * is built on the first call that gets past the exit, stored in closeIcon and reused after that.
 * state is used only for the label.
 */
package pl.wellario.darkwave

import J.l_2
import J.q_2
import L3.n_2
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The Close icon, built on first use. */
private var closeIcon: ImageVector? = null

internal class CloseIconContent(private val state: AppUiState)

: (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, count: Int) {
        // Only when the low two bits of count equal 2 and y() returns true does it call O() and
        // return, leaving closeIcon untouched.
        if (count and 3 == 2 && (composer as q_2).y()) {
            composer.O()

            return
        }

        // The icon is built once and cached.
        val icon = closeIcon ?: ImageVector.Builder("Rounded.Close", 24.dp, 24.dp, 24f, 24f).apply {
            val solidColor = SolidColor(Color.Black)
            // Path coordinates are in the 24 by 24 viewport units given to the builder, so at 17
            // dp the start point 18.3, 5.71 lands near 12.96, 4.05 dp.
            val pathBuilder = n_2(1).apply {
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
            addPath(pathBuilder.a, fill = solidColor)
        }.build().also { closeIcon = it }

        composer.compose { Icon(icon, tr(state, "Close", "Zamknij"), Modifier.size(17.dp), tint = Muted) }
    }
}
