package G

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import pl.wellario.darkwave.compose

/**
 * Shrunk name of material3's TextKt: b is Text, called in its compiled form (the shrinker pruned fontStyle,
 * textDecoration, textAlign and onTextLayout). Bit i of [default] marks Text's parameter i as defaulted; the
 * placeholder in such a slot is no value. Colours and sizes come packed, as Compose passes them.
 */
object j1_2 {
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, lineHeight: Long, @Suppress("UNUSED_PARAMETER") overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int, default: Int,
    ) {
        fun given(index: Int) = default and (1 shl index) == 0
        fun size(packed: Long, index: Int) = if (given(index)) a.a_2.unpack(packed) else TextUnit.Unspecified
        composer.compose {
            Text(
                text,
                modifier = if (given(1)) modifier ?: Modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = size(fontSize, 3),
                fontWeight = fontWeight.takeIf { given(5) },
                fontFamily = fontFamily.takeIf { given(6) },
                letterSpacing = size(letterSpacing, 7),
                lineHeight = size(lineHeight, 10),
                softWrap = !given(12) || softWrap,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                style = style.takeIf { given(16) } ?: androidx.compose.material3.LocalTextStyle.current,
            )
        }
    }
}
