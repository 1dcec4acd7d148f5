package c0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** Shrunk name of SolidColor, made from a packed colour. */
fun L_2(color: Long) = SolidColor(Color(color.toULong()))

/** Shrunk name of Color.Companion: b is Black, packed. */
object p_2 {
    @JvmField
    val b: Long = Color.Black.value.toLong()
}
