/*
 * Selects one of ten screen composables by kind and calls it with the stored AppUiState,
 * AppViewModel and index, plus the Composer and changed value from invoke. Unlike the other
 * dispatchers here, every branch takes the same stored types, so no stored field is cast and any
 * kind works with any stored state. Kinds 0 to 8 map in order to the first through ninth screen
 * functions, and kind 9 and every other value fall through to tenthScreenContent.
 */
package pl.wellario.darkwave;

public final class ScreenStateComposable
implements kotlin.jvm.functions.Function2 {
    public final AppViewModel model;
    public final int index;
    /**
     * Fixed at construction. A negative kind or one above 9 still renders the tenth screen rather
     * than failing.
     */
    public final int kind;
    public final AppUiState state;

    /**
     * Parameter order is state, model, index, kind, and the first three go to the target in that
     * same order.
     */
    public ScreenStateComposable(AppUiState state, AppViewModel model, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.model = model;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return MainActivityKt.firstScreenContent(this.state, this.model, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 1: {
                return MainActivityKt.secondScreenContent(this.state, this.model, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 2: {
                return MainActivityKt.thirdScreenContent(this.state, this.model, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 3: {
                return MainActivityKt.fourthScreenContent(this.state, this.model, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 4: {
                return MainActivityKt.fifthScreenContent(this.state, this.model, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 5: {
                return MainActivityKt.sixthScreenContent(this.state, this.model, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 6: {
                return MainActivityKt.seventhScreenContent(this.state, this.model, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 7: {
                return MainActivityKt.eighthScreenContent(this.state, this.model, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 8: {
                return MainActivityKt.ninthScreenContent(this.state, this.model, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
        }
        // Example: kind 12 matches no case and reaches this call, just as kind 9 does.
        return MainActivityKt.tenthScreenContent(this.state, this.model, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
    }
}
