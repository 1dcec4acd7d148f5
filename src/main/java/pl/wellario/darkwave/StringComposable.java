/*
 * Renders a single string through one of two text composables. Kind 0 calls primaryTextContent,
 * and every other kind calls secondaryTextContent, both with text, index and the caller's Composer
 * and changed value.
 */
package pl.wellario.darkwave;

public final class StringComposable
implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final int kind;
    public final String text;

    public StringComposable(String text, int index, int kind) {
        this.kind = kind;
        this.text = text;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        switch (kind) {
            default: {
                return MainActivityKt.secondaryTextContent(this.text, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            // The empty case 0 label leaves the switch to reach the primary call below.
            case 0: 
        }
        return MainActivityKt.primaryTextContent(this.text, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
    }
}
