package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Shrunk names of androidx.compose.runtime types, as the app's Kotlin uses them.
typealias l_2 = Composer
typealias q_2 = Composer
typealias b0_2 = MutableState<*>
typealias V0_2 = State<*>
typealias F_2 = DisposableEffectResult
typealias G_2 = DisposableEffectScope

/** Shrunk name of Composer.Companion: a is Composer.Empty, the remembered slot's empty marker. */
object k_2 {
    @JvmField
    val a: Any = Composer.Empty
}
