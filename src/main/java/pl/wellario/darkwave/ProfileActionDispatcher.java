package pl.wellario.darkwave;

public final class ProfileActionDispatcher
implements s3.a_2 {
    public final int kind;
    public final Object target;

    public ProfileActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target is cast by kind: Profile for 0, MainActivity for 1, and c.e_2 for any other value.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return MainActivityKt$ProfileScreen$1$1$2.xpProgress$lambda$17((Profile)this.target);
            }
            case 1: {
                return MainActivity.createModelFactory((MainActivity)this.target);
            }
        }
        return MainActivityKt.launchAction((androidx.activity.compose.ManagedActivityResultLauncher)this.target);
    }
}
