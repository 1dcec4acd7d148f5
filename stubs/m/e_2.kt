package m

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

/** Shrunk name of AnimationSpecKt: j is spring(stiffness = StiffnessMediumLow, visibilityThreshold), dampingRatio defaulted (mask 1). */
object e_2 {
    fun <T> j(@Suppress("UNUSED_PARAMETER") mask: Int, visibilityThreshold: T) =
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = visibilityThreshold)
}
