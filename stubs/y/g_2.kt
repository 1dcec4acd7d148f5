package y

import androidx.compose.foundation.shape.CircleShape

/** Shrunk name of RoundedCornerShapeKt: a is CircleShape. */
object g_2 {
    @JvmField val a = CircleShape
}
