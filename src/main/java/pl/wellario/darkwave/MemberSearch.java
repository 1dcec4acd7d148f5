package pl.wellario.darkwave;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** The change action of the member search: it keeps the query and searches. */
public final class MemberSearch {
    private MemberSearch() {}

    public static Object searchChanged(AppViewModel model, MutableState query, String text) {
        query.setValue(text);
        model.search(text);
        return Unit.INSTANCE;
    }
}
