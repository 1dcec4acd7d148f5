package s

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import pl.wellario.darkwave.compose

typealias P_2 = RowScope
typealias s_2 = ColumnScope

/** A shrinker's layout holder: a is Spacer(modifier) in its compiled form (the shrinker sorted its parameters). */
object c_2 {
    fun a(composer: Composer, modifier: Modifier) = composer.compose { Spacer(modifier) }
}

/** Shrunk name of Arrangement. */
object j_2 {
    @JvmField val c = Arrangement.Top
    @JvmField val e = Arrangement.Center
    @JvmField val f = Arrangement.SpaceEvenly
    @JvmField val g = Arrangement.SpaceBetween
}
