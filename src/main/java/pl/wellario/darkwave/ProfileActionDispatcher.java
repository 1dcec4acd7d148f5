/*
 * Runs one of three no-argument actions on a stored target: the XP progress of a Profile, a model
 * factory built from a MainActivity, or launchAction on an activity result launcher.
 */
package pl.wellario.darkwave;

public final class ProfileActionDispatcher
implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Typed Object because its class depends on kind. A target that does not match kind throws
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object target;

    public ProfileActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target is cast by kind: Profile for 0, MainActivity for 1, and ManagedActivityResultLauncher for any other value.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return ProfileHeaderItem.Companion.xpProgress((Profile)this.target);
            }
            case 1: {
                return MainActivity.createModelFactory((MainActivity)this.target);
            }
        }
        return MainActivityKt.launchAction((androidx.activity.compose.ManagedActivityResultLauncher)this.target);
    }
}
