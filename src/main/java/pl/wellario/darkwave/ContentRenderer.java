/*
 * Adapts three text composables to Function2 form, each receiving text, index and the caller's
 * Composer and changed value. content changes type with kind, so the kind given to the constructor
 * must match the object stored in content.
 */
package pl.wellario.darkwave;

import kotlin.jvm.functions.Function1;

public final class ContentRenderer
implements kotlin.jvm.functions.Function2 {
    public final Object content;
    public final int index;
    public final int kind;
    public final String text;

    public ContentRenderer(int index, int kind, Object content, String text) {
        this.kind = kind;
        this.text = text;
        this.content = content;
        this.index = index;
    }

    /**
     * Kind 0 casts content to Function0 and kind 1 to Function1. Any other kind casts content to String.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        switch (kind) {
            default: {
                return MainActivityKt.textPairContent(this.text, (String)this.content, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 1: {
                return MainActivityKt.textCallbackContent(this.text, (Function1)this.content, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            // The empty case 0 label breaks out of the switch, so kind 0 reaches the bubble call
            // below, while every unlisted kind takes the default branch.
            case 0: 
        }
        // This target is in BubbleActivityKt, unlike the two MainActivityKt targets above.
        return BubbleActivityKt.invokeBubbleContent(this.text, (kotlin.jvm.functions.Function0)this.content, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
    }
}
