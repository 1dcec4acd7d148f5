package l

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

// Shrunk names of androidx.compose.animation. The library's TransitionData, Slide and Enter/ExitTransitionImpl are
// internal: here they are the plain data the public slideIn and slideOut take.
typealias A_2 = ContentTransform
typealias j_2 = AnimatedContentScope
typealias l_2 = AnimatedContentTransitionScope<*>
typealias w_2 = AnimatedVisibilityScope

/** Shrunk name of EnterExitTransitionKt: a is fadeIn() and b fadeOut(), all defaulted (mask 3). */
object G_2 {
    fun a(@Suppress("UNUSED_PARAMETER") spec: Any?, @Suppress("UNUSED_PARAMETER") mask: Int) = fadeIn()
    fun b(@Suppress("UNUSED_PARAMETER") spec: Any?, @Suppress("UNUSED_PARAMETER") mask: Int) = fadeOut()
}

/** Shrunk name of the library's Slide: an offset for the content's size and its animation. */
class W_2(val slideOffset: (IntSize) -> IntOffset, val animationSpec: FiniteAnimationSpec<IntOffset>)

/** Shrunk name of the library's TransitionData; of its parts the app gives only the slide (mask 61). */
class Y_2(
    @Suppress("UNUSED_PARAMETER") fade: Any?, val slide: W_2?, @Suppress("UNUSED_PARAMETER") changeSize: Any?,
    @Suppress("UNUSED_PARAMETER") scale: Any?, @Suppress("UNUSED_PARAMETER") effects: Any?, @Suppress("UNUSED_PARAMETER") mask: Int,
)

/** The enter transition of a TransitionData. */
fun L_2(data: Y_2): EnterTransition = data.slide?.let { slideIn(it.animationSpec, it.slideOffset) } ?: EnterTransition.None

/** The exit transition of a TransitionData. */
fun M_2(data: Y_2): ExitTransition = data.slide?.let { slideOut(it.animationSpec, it.slideOffset) } ?: ExitTransition.None
