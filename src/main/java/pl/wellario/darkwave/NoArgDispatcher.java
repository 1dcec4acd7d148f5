/*
 * Supplies a value with no arguments: kind 0 returns provideInitialValue(), and any other kind
 * returns provideDefaultValue().
 */
package pl.wellario.darkwave;

public final class NoArgDispatcher
implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public NoArgDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            default: {
                return MainActivityKt.provideDefaultValue();
            }
            // The empty label exits the switch, so kind 0 reaches the call after it.
            case 0: 
        }
        return MainActivityKt.provideInitialValue();
    }
}
