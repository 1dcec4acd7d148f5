package G

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import pl.wellario.darkwave.compose

/** Shrunk name of material3's IconKt: a is Icon(imageVector, contentDescription, modifier, tint), compiled form. */
object l0_2 {
    fun a(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer,
          @Suppress("UNUSED_PARAMETER") changed: Int, default: Int) {
        composer.compose {
            Icon(
                icon,
                description,
                modifier = if (default and 4 == 0) modifier ?: Modifier else Modifier,
                tint = if (default and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
    }
}
