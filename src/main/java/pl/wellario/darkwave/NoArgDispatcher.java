package pl.wellario.darkwave;

public final class NoArgDispatcher
implements s3.a_2 {
    public final int kind;

    public NoArgDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 returns provideInitialValue, and any other value returns provideDefaultValue.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            default: {
                return MainActivityKt.provideDefaultValue();
            }
            case 0: 
        }
        return MainActivityKt.provideInitialValue();
    }
}
