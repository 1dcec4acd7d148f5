/*
 * Lists the conversations from the UI state in a lazy column: a section title first, then either
 * one empty-state item or one row per conversation. ChatsScreen hands the title, empty state, item
 * keys, content types and each row to helper objects built from the same state and list, and
 * passes the model on so rows can act on it. ConversationRow draws one conversation as a clickable
 * panel with an avatar, an unread badge, the title, a one-line preview and a mute mark.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The chats tab: every conversation, or the empty state. */
@Composable
fun ChatsScreen(state: AppUiState, model: AppViewModel) {
    // Read once, so the emptiness check, the item count and the lookups all use the same list.
    val conversations = state.conversations
    LazyColumn(Modifier.fillMaxSize().background(Ink), contentPadding = PaddingValues(18.dp)) {
        item { ChatsSectionTitleContent(state)(this) }
        if (conversations.isEmpty()) {
            item { ChatsEmptyStateContent(state)(this) }
        } else {
            // The count is the list size, and the key and content-type lookups get that same list,
            // so index i refers to conversations[i].
            items(
                conversations.size,
                ChatsItemsKeyLookup(ObjectDispatcher(7).erasedCast(), conversations),
                ChatsItemsContentTypeLookup(ChatsItemsDefaultContentType, conversations),
            ) { index -> ChatsItemContent(conversations, state, model)(this, index) }
        }
    }
}

/** A conversation in the chats list: its title, its last message and, while there are unread messages, their count. */
@Composable
fun ConversationRow(conversation: Conversation, language: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(bottom = 8.dp).border(1.dp, Line).background(Panel).clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            // Without a friend profile, a Profile is built from the conversation's id and title so
            // the avatar still has something to draw.
            Avatar(conversation.friend ?: Profile(conversation.id, conversation.title, ""))
            // A count of zero or below shows no badge; the badge is an 18dp red disc pinned to the
            // avatar's top-end corner.
            if (conversation.unread > 0) {
                Box(Modifier.align(Alignment.TopEnd).size(18.dp).background(SignalRed, CircleShape), contentAlignment = Alignment.Center) {
                    AvatarBadgeContent(conversation.unread)()
                }
            }
        }
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(conversation.title, color = Bone, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // An empty last message shows a placeholder: Polish when language is exactly "pl",
            // English for any other value.
            Text(
                conversation.lastMessage.ifEmpty { if (language == "pl") "Brak wiadomości" else "No messages yet" },
                color = Muted, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
        }
        if (conversation.muted) Text("♪̸", color = Muted, fontSize = 12.sp)
    }
}
