/*
 * Wraps a call to textRowContent or scopedTextRowContent as a Function2 that takes a Composer and
 * an Integer changed value. The constructor chosen sets kind to 1 or 0, which decides whether
 * state holds a String or a RowScope. invoke casts state back to that type and passes the two
 * strings, flag, action, count and index straight through.
 */
package pl.wellario.darkwave;

public final class ComposableLambda
implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String first;
    public final String second;
    public final Object state;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 action;
    public final int count;
    public final int index;

    /**
     * Kind 1: state is a String and goes third to textRowContent, after first and second.
     */
    public ComposableLambda(String first, String second, String state, boolean flag, kotlin.jvm.functions.Function0 action, int count, int index) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.state = state;
        this.flag = flag;
        this.action = action;
        this.count = count;
        this.index = index;
    }

    /**
     * Sets kind 0 with state as a RowScope. Note that count comes before action, the reverse of the
     * other constructor.
     */
    public ComposableLambda(androidx.compose.foundation.layout.RowScope state, String first, String second, boolean flag, int count, kotlin.jvm.functions.Function0 action, int index) {
        this.kind = 0;
        this.state = state;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.count = count;
        this.action = action;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        switch (kind) {
            // Only the first constructor sets kind 1, so this branch always sees a String in
            // state.
            default: {
                return MainActivityKt.textRowContent(this.first, this.second, (String)this.state, this.flag, this.action, this.count, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            // The empty label leaves the switch, so kind 0 reaches the scoped call below.
            case 0: 
        }
        // count is passed before action here, which matches the kind 0 constructor and
        // scopedTextRowContent.
        return MainActivityKt.scopedTextRowContent((androidx.compose.foundation.layout.RowScope)this.state, this.first, this.second, this.flag, this.count, this.action, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
    }
}
