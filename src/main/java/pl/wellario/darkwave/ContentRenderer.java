package pl.wellario.darkwave;

import s3.c_2;

public final class ContentRenderer
implements s3.e_2 {
    public final Object content;
    public final int index;
    public final int kind;
    public final String text;

    /**
     * The parameters run index then kind, both ints. Swapping them at a call site still compiles
     * but selects the wrong target.
     */
    public ContentRenderer(int index, int kind, Object content, String text) {
        this.kind = kind;
        this.text = text;
        this.content = content;
        this.index = index;
    }

    /**
     * Kind 0 casts content to s3.a_2 and kind 1 to c_2. Any other kind casts content to String.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        switch (kind) {
            default: {
                return MainActivityKt.textPairContent(this.text, (String)this.content, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 1: {
                return MainActivityKt.textCallbackContent(this.text, (c_2)this.content, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 0: 
        }
        return BubbleActivityKt.invokeBubbleContent(this.text, (kotlin.jvm.functions.Function0)this.content, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
    }
}
