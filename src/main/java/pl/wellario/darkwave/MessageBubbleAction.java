/*
 * Binds a model, a chat message and a MutableState to a no-argument action that either recalls or
 * deletes the message. Kind 0 calls recallMessage, and every other kind calls deleteMessage, both
 * with the same three arguments.
 */
package pl.wellario.darkwave;

import androidx.compose.runtime.MutableState;

public final class MessageBubbleAction
implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AppViewModel model;
    public final ChatMessage message;
    public final MutableState state;

    public MessageBubbleAction(AppViewModel model, ChatMessage message, MutableState state, int kind) {
        this.kind = kind;
        this.model = model;
        this.message = message;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            default: {
                return MessageMenuActions.deleteMessage(this.model, this.message, this.state);
            }
            // The empty label leaves the switch, so kind 0 reaches recallMessage.
            case 0: 
        }
        return MessageMenuActions.recallMessage(this.model, this.message, this.state);
    }
}
