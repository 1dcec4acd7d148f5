package T

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * A shrinker's lambda group (class ids 5 and 6): the offset lambdas of slideInVertically and slideOutVertically,
 * which move the content by the given share of its height.
 */
class c_2(private val offsetY: (Int) -> Int, @Suppress("UNUSED_PARAMETER") classId: Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize) = IntOffset(0, offsetY(size.height))
}
