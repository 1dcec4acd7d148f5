/*
 * Renders one conversation row of the chat list, picked by index, and sends a click on it to
 * AppViewModel.selectConversation.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ChatsItemContent(
    private val items: List<Conversation>,
    private val state: AppUiState,
    private val model: AppViewModel
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int
    ) {
        // index must lie within items; otherwise the list lookup throws.
        val conversation = items[index]
        val language = state.language
        // Keyed on model and conversation, so the click lambda is rebuilt only when either of them
        // changes.
        val onClick = remember(model, conversation) { { model.selectConversation(conversation) } }
        ConversationRow(conversation, language, onClick)
    }
}
