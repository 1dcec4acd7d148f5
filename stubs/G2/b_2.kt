package G2

import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A shrinker's holder: b is CutCornerShape with its constant corners pruned (mask bit 1 set: topEnd given, bit 2:
 * bottomStart given, as in CutCornerShape's $default); w is the Rounded.VisibilityOff icon.
 */
object b_2 {
    fun b(topEnd: Float, bottomStart: Float, mask: Int): Shape =
        CutCornerShape(topEnd = topEnd.dp, bottomStart = if (mask and 8 == 0) bottomStart.dp else 0.dp)

    fun b(topEnd: Int, bottomStart: Float, mask: Int): Shape = b(topEnd.toFloat(), bottomStart, mask)

    fun w() = Icons.Rounded.VisibilityOff
}
