/*
 * Lazy-list item that shows the invitations subheading as a SmallLabel, with English and Polish
 * text passed through tr.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class FriendsScreenInvitationsLabel(private val state: AppUiState) : (LazyItemScope, Composer?, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer?, p3: Int) = p2!!.compose {
        SmallLabel(tr(state, "INVITATIONS", "ZAPROSZENIA"))
    }
}
