/*
 * Adapts six screen composables to a single Function2 that receives the Composer and changed value
 * at call time. Three Object fields carry the arguments, and invoke casts them to the types the
 * selected target takes, forwarding index unchanged. The general constructor accepts any kind,
 * while the String-only constructor always sets kind 3 for textTripleContent.
 */
package pl.wellario.darkwave;

public final class ScreenComposable
implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final int index;
    public final int kind;
    public final Object second;
    /**
     * first, second and third are passed in that order as the target's first three parameters.
     */
    public final Object third;

    /**
     * The caller must pair kind with the object types. Kind 0 takes NativeCallState, String and
     * AppViewModel. Kind 1 takes Conversation, String and Function0. Kind 2 takes ChatMessage,
     * AppUiState and AppViewModel. Kind 4 takes AppUpdate, String and Function0. Any other value
     * takes Profile, AppUiState and Function2, and a mismatch throws ClassCastException.
     */
    public ScreenComposable(Object first, Object second, Object third, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    /**
     * This constructor's parameter types guarantee the three String casts that kind 3 needs,
     * though the general constructor can also be given kind 3 with three Strings.
     */
    public ScreenComposable(String first, String second, String third, int index) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Kinds 0 and 2 both expect an AppViewModel in third, but first and second differ,
                // so giving one kind the other's objects throws ClassCastException.
                return MainActivityKt.callContent((NativeCallState)this.first, (String)this.second, (AppViewModel)this.third, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 1: {
                return MainActivityKt.conversationContent((Conversation)this.first, (String)this.second, (kotlin.jvm.functions.Function0)this.third, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 2: {
                return MainActivityKt.messageContent((ChatMessage)this.first, (AppUiState)this.second, (AppViewModel)this.third, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 3: {
                return MainActivityKt.textTripleContent((String)this.first, (String)this.second, (String)this.third, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 4: {
                return MainActivityKt.updateContent((AppUpdate)this.first, (String)this.second, (kotlin.jvm.functions.Function0)this.third, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
        }
        // Example: new ScreenComposable(profile, uiState, content, 0, 7) reaches here because 7
        // matches no case.
        return MainActivityKt.profileContent((Profile)this.first, (AppUiState)this.second, (kotlin.jvm.functions.Function2)this.third, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
    }
}
