/*
 * Renders the chat list's section heading, passing tr an English and a Polish text for each of its
 * two lines.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ChatsSectionTitleContent(private val state: AppUiState) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        SectionTitle(tr(state, "PRIVATE CHANNEL", "PRYWATNY KANA\u0141"), tr(state, "MESSAGES", "WIADOMO\u015aCI"))
    }
}
