/*
 * Fills the chat list with an empty-state item: a symbol, a title and a hint, each text given to
 * tr as an English and a Polish version.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ChatsEmptyStateContent(private val state: AppUiState) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        EmptyState("\u25cc", tr(state, "NO CONVERSATIONS", "BRAK ROZM\u00d3W"), tr(state, "Add a friend to start a secure channel.", "Dodaj znajomego, aby rozpocz\u0105\u0107 rozmow\u0119."))
    }
}
