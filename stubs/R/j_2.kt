package R

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** Shrunk name of ComposableLambdaKt: d is rememberComposableLambda(key, tracked = true, block) in the given composer. */
object j_2 {
    fun d(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
