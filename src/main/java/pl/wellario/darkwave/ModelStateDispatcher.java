package pl.wellario.darkwave;

import androidx.compose.runtime.MutableState;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 expects a String and kind 1 a KeyboardActionScope event. Every other kind treats the argument as a Uri,
 * so a mismatched argument throws ClassCastException.
 */
public final class ModelStateDispatcher
implements Function1 {
    public final int kind;
    public final AppViewModel model;
    public final MutableState state;

    public ModelStateDispatcher(AppViewModel model, MutableState state, int kind) {
        this.kind = kind;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return MemberSearch.searchChanged(this.model, this.state, (String)object);
            }
            case 1: {
                return MainActivityKt.handleStateEvent(this.model, this.state, (androidx.compose.foundation.text.KeyboardActionScope)object);
            }
        }
        return MainActivityKt.onUriSelected(this.model, this.state, (Uri)object);
    }
}
