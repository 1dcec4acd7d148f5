package R0

import androidx.compose.ui.unit.IntOffset

/** Shrunk name of IntOffset, made from its packed value (x in the high 32 bits, y in the low). */
fun j_2(packed: Long) = IntOffset((packed shr 32).toInt(), packed.toInt())
