/*
 * Builds the body of a message's context menu: a row of five quick-reaction emojis, a divider, a
 * delete-for-me item and then a recall-for-everyone item. The recall item appears only when
 * message.mine is true. The menu stays open until a handler clears the shared menuOpen state.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class MessageBubbleMenuContent(
    private val menuOpen: MutableState<Boolean>,
    private val model: AppViewModel,
    private val message: ChatMessage,
    private val state: AppUiState
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val emojis = listOf("👍", "❤️", "😂", "😮", "🔥")
        Row(modifier = Modifier.padding(8.dp, 4.dp)) {
            // Each emoji is its own click target, padded 5dp. A tap passes "react", the message id
            // and that emoji to chatAction, then sets menuOpen to false.
            emojis.forEach { emoji ->
                Text(
                    text = emoji,
                    modifier = Modifier.clickable { model.chatAction("react", message.id, emoji); menuOpen.value = false }
                        .padding(5.dp),
                    fontSize = 21.sp
                )
            }
        }
        Divider(color = Line)
        // Both items send their click to MessageBubbleAction with the same model, message and
        // menuOpen. Only the last number differs: 1 here and 0 for recall.
        DropdownMenuItem(text = { DeleteForMeContent(state)(currentComposer, 0) }, onClick = MessageBubbleAction(model, message, menuOpen, 1).erasedCast())
        if (message.mine) DropdownMenuItem(text = { RecallForEveryoneContent(state)(currentComposer, 0) }, onClick = MessageBubbleAction(model, message, menuOpen, 0).erasedCast())
    }
}
