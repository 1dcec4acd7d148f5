package G

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import pl.wellario.darkwave.compose
import pl.wellario.darkwave.erasedCast

/**
 * Shrunk name of material3's OutlinedTextFieldKt: a is OutlinedTextField in its compiled form. The one call site
 * gives value, onValueChange and placeholder ($default 0x7FFF7C); every other slot is a placeholder for the default.
 */
object G0_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Any?, enabled: Boolean, textStyle: Any?, placeholder: Any?,
        label: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, keyboardOptions: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        composer.compose { OutlinedTextField(value, onValueChange, placeholder = placeholder?.erasedCast()) }
    }
}
