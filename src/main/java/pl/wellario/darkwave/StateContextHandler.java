package pl.wellario.darkwave;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

public final class StateContextHandler
implements Function1 {
    public final Object first;
    public final int kind;
    public final Object second;

    public StateContextHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 0 needs AppUiState and Context in first and second with a LazyListScope argument. Other kinds
     * need two MutableState values and a DisposableEffectScope argument.
     */
    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        switch (kind) {
            default: {
                return MainActivityKt.stateEffect((MutableState)this.first, (MutableState)this.second, (DisposableEffectScope)object);
            }
            case 0: 
        }
        return MainActivityKt.stateContextContent((AppUiState)this.first, (Context)this.second, (LazyListScope)object);
    }
}
