package pl.wellario.darkwave;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** The compiled click lambdas of the message menu: each closes the menu, then recalls or deletes the message. */
public final class MainActivityKt$MessageBubble$1$2$5 {
    private MainActivityKt$MessageBubble$1$2$5() {}

    public static Object recallMessage$lambda$20$lambda$17(AppViewModel model, ChatMessage message, MutableState menuOpen) {
        menuOpen.setValue(false);
        model.chatAction("recall-message", message.getId(), null, null, null);
        return Unit.INSTANCE;
    }

    public static Object deleteMessage$lambda$20$lambda$18(AppViewModel model, ChatMessage message, MutableState menuOpen) {
        menuOpen.setValue(false);
        model.chatAction("delete-message", message.getId(), null, null, null);
        return Unit.INSTANCE;
    }
}
