package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import pl.wellario.darkwave.compose
import pl.wellario.darkwave.erasedCast

/**
 * Shrunk name of AnimatedContentKt: a is AnimatedContent in its compiled form. The one call site gives targetState,
 * transitionSpec, label and content ($default 42: modifier, contentAlignment and contentKey defaulted).
 */
object a_2 {
    fun a(
        targetState: String, @Suppress("UNUSED_PARAMETER") modifier: Modifier?,
        transitionSpec: (AnimatedContentTransitionScope<*>) -> ContentTransform, @Suppress("UNUSED_PARAMETER") contentAlignment: Alignment?,
        label: String, @Suppress("UNUSED_PARAMETER") contentKey: Any?, content: Any, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) {
        composer.compose { AnimatedContent(targetState, transitionSpec = { transitionSpec(this) }, label = label, content = content.erasedCast()) }
    }
}
