/*
 * Adapts one of three composable calls to the Function2 shape of a Composer plus an Integer
 * changed value. The kind and the state object are fixed when the object is built, and invoke
 * casts state to the type the chosen target takes. The index is forwarded unchanged to every
 * target.
 */
package pl.wellario.darkwave;

public final class ComposableDispatcher
implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final int kind;
    public final Object state;

    public ComposableDispatcher(int index, int kind, Object state) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    /**
     * Kind 0 goes to uiStateContent and kind 1 to viewModelContent. Any other value casts state to
     * Function2 for themeContent.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        // The empty case 0 label exits the switch, so kind 0 reaches the uiStateContent call after
        // it, while kind 1 returns early.
        switch (kind) {
            default: {
                return ThemeKt.themeContent((kotlin.jvm.functions.Function2)this.state, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 1: {
                return MainActivityKt.viewModelContent((AppViewModel)this.state, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 0: 
        }
        return MainActivityKt.uiStateContent((AppUiState)this.state, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
    }
}
