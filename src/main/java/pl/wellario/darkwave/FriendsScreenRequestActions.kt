/*
 * Row of two mini buttons for a pending friend request: a tick that accepts it and a danger-styled
 * cross that rejects it, each wired to its own action class.
 */
package pl.wellario.darkwave

import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Row

internal class FriendsScreenRequestActions(private val model: AppViewModel, private val request: FriendRequest) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) = p1!!.compose {
        Row(verticalAlignment = Alignment.Top) {
            MiniAction(
                "✓",
                onClick = remember(model, request) { FriendsScreenAcceptAction(model, request) },
            )
            MiniAction(
                "×",
                danger = true,
                onClick = remember(model, request) { FriendsScreenRejectAction(model, request) },
            )
        }
    }
}
