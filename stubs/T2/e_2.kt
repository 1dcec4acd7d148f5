package T2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A shrinker's holder: m is Brush.verticalGradient(colors, endY), startY and tileMode defaulted (mask 10). */
object e_2 {
    fun m(colors: List<Color>, endY: Float, @Suppress("UNUSED_PARAMETER") mask: Int) = Brush.verticalGradient(colors, endY = endY)
}
