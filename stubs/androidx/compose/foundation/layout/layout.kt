package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shrunk name of PaddingKt: f is padding(all), j is padding(start, top, end, bottom) with mask bits for defaults. */
object b_2 {
    fun f(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = modifier.padding(
        start = if (mask and 1 == 0) start.dp else 0.dp,
        top = if (mask and 2 == 0) top.dp else 0.dp,
        end = if (mask and 4 == 0) end.dp else 0.dp,
        bottom = if (mask and 8 == 0) bottom.dp else 0.dp,
    )
}

/** Shrunk name of SizeKt: a and c are fillMaxWidth() and fillMaxSize(); b, f and j are height, size and width. */
object c_2 {
    @JvmField val a = Modifier.fillMaxWidth()
    @JvmField val c = Modifier.fillMaxSize()

    fun b(modifier: Modifier, height: Int) = modifier.height(height.dp)
    fun f(modifier: Modifier, size: Int) = modifier.size(size.dp)
    fun j(modifier: Modifier, width: Int) = modifier.width(width.dp)
}
