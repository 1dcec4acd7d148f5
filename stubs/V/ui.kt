package V

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** A shrinker's ui holder: c is Composer.materialize(modifier). */
object a_2 {
    fun c(composer: Composer, modifier: Modifier) = composer.materialize(modifier)
}

/** Shrunk name of Alignment.Companion. */
object c_2 {
    @JvmField val d = Alignment.TopStart
    @JvmField val m = Alignment.Top
    @JvmField val p = Alignment.Start
    @JvmField val q = Alignment.CenterHorizontally
}

/** Shrunk name of Modifier.Companion. */
object n_2 {
    @JvmField val a: Modifier = Modifier
}
