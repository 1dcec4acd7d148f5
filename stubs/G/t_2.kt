package G

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import pl.wellario.darkwave.compose

/** Shrunk name of material3's ButtonDefaults: the field a is the object, a(...) is buttonColors(container, content). */
object t_2 {
    @JvmField
    val a = ButtonDefaults

    fun a(containerColor: Long, contentColor: Long, composer: Composer): ButtonColors = composer.compose {
        ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()))
    }
}
