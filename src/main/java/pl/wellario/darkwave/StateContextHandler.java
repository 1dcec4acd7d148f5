package pl.wellario.darkwave;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import s3.c_2;

import androidx.compose.foundation.lazy.LazyListScope;

public final class StateContextHandler
implements c_2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public StateContextHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 0 needs AppUiState and Context in first and second with a u.p_2 argument. Other kinds
     * need two b0_2 values and a J.G_2 argument.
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
