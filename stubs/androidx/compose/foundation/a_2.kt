package androidx.compose.foundation

import androidx.compose.ui.Modifier

/** Shrunk name of ClickableKt: e is Modifier.clickable(onClick) with enabled, onClickLabel and role defaulted (mask 7). */
object a_2 {
    fun e(modifier: Modifier, @Suppress("UNUSED_PARAMETER") label: String?, onClick: () -> Unit, @Suppress("UNUSED_PARAMETER") mask: Int) =
        modifier.clickable(onClick = onClick)
}
