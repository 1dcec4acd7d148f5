package pl.wellario.darkwave;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** The compiled change lambda of the member search: it keeps the query and searches. */
public final class MainActivityKt$FriendsScreen$1$1$2 {
    private MainActivityKt$FriendsScreen$1$1$2() {}

    public static Object searchChanged$lambda$3(AppViewModel model, MutableState query, String text) {
        query.setValue(text);
        model.search(text);
        return Unit.INSTANCE;
    }
}
