package a

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** A shrinker's holder: f caches the Rounded.NotificationsActive icon; x is Int.sp, packed as TextUnit packs it. */
object a_2 {
    @JvmField
    var f: ImageVector? = null

    fun x(value: Int): Long = SP or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    private const val SP = 0x1_0000_0000L

    /** The TextUnit of a packed value, sp or em. */
    fun unpack(packed: Long): TextUnit =
        TextUnit(Float.fromBits(packed.toInt()), if (packed and 0xFF_0000_0000L == SP) TextUnitType.Sp else TextUnitType.Em)
}
