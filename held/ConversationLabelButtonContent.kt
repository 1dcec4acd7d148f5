package pl.wellario.darkwave

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class ConversationLabelButtonContent(
    private val label: String,
    private val conversation: Conversation,
    private val key: String) {
    @Composable operator fun invoke() {
        Text(
            label,
            color = if (conversation.theme == key) SignalGold else Bone,
        )
    }
}
