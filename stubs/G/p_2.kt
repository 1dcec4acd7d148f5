package G

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import pl.wellario.darkwave.compose
import pl.wellario.darkwave.erasedCast

/**
 * Shrunk name of material3's menu facade: b is DropdownMenuItem(text, onClick, modifier, leadingIcon, ...) in its
 * compiled form; the shrinker pruned the constant $default, so every slot but text, onClick and leadingIcon keeps the
 * library's default.
 */
object p_2 {
    fun b(text: Any, onClick: () -> Unit, @Suppress("UNUSED_PARAMETER") modifier: Modifier?, leadingIcon: Any?,
          @Suppress("UNUSED_PARAMETER") enabled: Boolean, @Suppress("UNUSED_PARAMETER") trailingIcon: Any?,
          @Suppress("UNUSED_PARAMETER") colors: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        composer.compose { DropdownMenuItem(text = text.erasedCast(), onClick = onClick, leadingIcon = leadingIcon?.erasedCast()) }
    }
}
