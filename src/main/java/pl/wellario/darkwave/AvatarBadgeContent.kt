/*
 * Shows an unread count as a badge label, and counts above 9, such as 12, show as "9+".
 */
package pl.wellario.darkwave

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class AvatarBadgeContent(private val unread: Int) {
    @Composable
    operator fun invoke() {
        Text(if (unread > 9) "9+" else unread.toString())
    }
}
