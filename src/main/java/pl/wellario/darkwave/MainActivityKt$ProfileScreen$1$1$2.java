package pl.wellario.darkwave;

/** The compiled progress lambda of the profile's XP bar (ProfileHeaderItem). */
public final class MainActivityKt$ProfileScreen$1$1$2 {
    private MainActivityKt$ProfileScreen$1$1$2() {}

    public static Object xpProgress$lambda$17(Profile profile) {
        return ProfileHeaderItem.Companion.xpProgress(profile);
    }
}
