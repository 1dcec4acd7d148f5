/*
 * Draws a member's presence line in 8 sp text, worded by presenceText for the UI language and
 * coloured Success when the member is online, Muted otherwise.
 */
package pl.wellario.darkwave

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp

internal class FriendsScreenMemberPresence(private val member: Profile, private val state: AppUiState) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) = p1!!.compose {
        Text(
            presenceText(member, state.language),
            color = if (member.isOnline) Success else Muted,
            fontSize = 8.sp,
        )
    }
}
