/*
 * Unlike material3's Button and TextButton, both ignore enabled (and elevation, border and
 * padding), so a button passed enabled = false stays clickable here.
 */
package G

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import pl.wellario.darkwave.compose
import pl.wellario.darkwave.erasedCast

/**
 * Shrunk name of material3's ButtonKt: b is Button and f TextButton, compiled form. Bit i of [default] marks the
 * composable's parameter i (onClick, modifier, enabled, shape, colors, ...) as defaulted.
 */
object U0_2 {
    fun b(onClick: () -> Unit, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") enabled: Boolean, shape: Shape?,
          colors: ButtonColors?, @Suppress("UNUSED_PARAMETER") elevation: Any?, @Suppress("UNUSED_PARAMETER") border: Any?,
          @Suppress("UNUSED_PARAMETER") padding: Any?, content: Any, composer: Composer,
          @Suppress("UNUSED_PARAMETER") changed: Int, default: Int) {
        composer.compose {
            Button(
                onClick,
                modifier = if (default and 2 == 0) modifier ?: Modifier else Modifier,
                shape = shape.takeIf { default and 8 == 0 } ?: ButtonDefaults.shape,
                colors = colors.takeIf { default and 16 == 0 } ?: ButtonDefaults.buttonColors(),
                content = content.erasedCast(),
            )
        }
    }

    fun f(onClick: () -> Unit, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") enabled: Boolean,
          @Suppress("UNUSED_PARAMETER") shape: Any?, @Suppress("UNUSED_PARAMETER") colors: Any?,
          @Suppress("UNUSED_PARAMETER") elevation: Any?, content: Any, composer: Composer,
          @Suppress("UNUSED_PARAMETER") changed: Int, default: Int) {
        composer.compose {
            TextButton(onClick, modifier = if (default and 2 == 0) modifier ?: Modifier else Modifier, content = content.erasedCast())
        }
    }
}
