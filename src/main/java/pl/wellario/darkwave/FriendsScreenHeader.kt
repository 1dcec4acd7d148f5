/*
 * Lazy-list item that draws the Friends screen section title, with both title texts given as
 * English and Polish pairs passed through tr together with the UI state.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class FriendsScreenHeader(private val state: AppUiState) : (LazyItemScope, Composer?, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer?, p3: Int) = p2!!.compose {
        SectionTitle(tr(state, "COMMUNITY INDEX", "KATALOG SPOŁECZNOŚCI"), tr(state, "FRIENDS", "ZNAJOMI"))
    }
}
