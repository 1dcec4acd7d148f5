package a1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.NotificationsOff

/** A shrinker's holder: x is the Rounded.NotificationsOff icon. */
object c_2 {
    fun x() = Icons.Rounded.NotificationsOff
}
