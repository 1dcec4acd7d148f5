package a

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** A shrinker's holder: x is Int.sp, packed as TextUnit packs it. */
object a_2 {
    fun x(value: Int): Long = SP or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    private const val SP = 0x1_0000_0000L

    /** The TextUnit of a packed value, sp or em. */
    fun unpack(packed: Long): TextUnit =
        TextUnit(Float.fromBits(packed.toInt()), if (packed and 0xFF_0000_0000L == SP) TextUnitType.Sp else TextUnitType.Em)
}
