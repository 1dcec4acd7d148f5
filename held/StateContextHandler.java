package pl.wellario.darkwave;

import J.b0_2;

import android.content.Context;

import s3.c_2;

import u.p_2;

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
                return MainActivityKt.stateEffect((b0_2)this.first, (b0_2)this.second, (J.G_2)object);
            }
            case 0: 
        }
        return MainActivityKt.stateContextContent((AppUiState)this.first, (Context)this.second, (p_2)object);
    }
}
