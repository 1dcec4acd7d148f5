/*
 * Label for one conversation theme option. It is drawn in SignalGold when the conversation's
 * current theme equals key and in Bone otherwise, so the active theme stands out among the
 * options.
 */
package pl.wellario.darkwave

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class ConversationLabelButtonContent(
    private val label: String,
    private val conversation: Conversation,
    private val key: String) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.compose { invoke() }

    @Composable operator fun invoke() {
        Text(
            label,
            color = if (conversation.theme == key) SignalGold else Bone,
        )
    }
}
