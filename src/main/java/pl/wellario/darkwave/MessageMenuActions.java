package pl.wellario.darkwave;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** The click actions of the message menu: each closes the menu, then recalls or deletes the message. */
public final class MessageMenuActions {
    private MessageMenuActions() {}

    public static Object recallMessage(AppViewModel model, ChatMessage message, MutableState menuOpen) {
        menuOpen.setValue(false);
        model.chatAction("recall-message", message.getId(), null, null, null);
        return Unit.INSTANCE;
    }

    public static Object deleteMessage(AppViewModel model, ChatMessage message, MutableState menuOpen) {
        menuOpen.setValue(false);
        model.chatAction("delete-message", message.getId(), null, null, null);
        return Unit.INSTANCE;
    }
}
