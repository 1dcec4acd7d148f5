package J0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** Shrunk name of FontWeight.Companion: h is Bold, i Black. */
object k_2 {
    @JvmField val h = FontWeight.Bold
    @JvmField val i = FontWeight.Black
}

/** Shrunk name of FontFamily.Companion: c is Monospace. */
object q_2 {
    @JvmField val c = FontFamily.Monospace
}
