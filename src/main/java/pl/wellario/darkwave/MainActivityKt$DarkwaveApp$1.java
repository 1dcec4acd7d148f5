package pl.wellario.darkwave;

import androidx.compose.animation.AnimatedContentTransitionScope;

/** The compiled lambdas of DarkwaveApp's transition: the slide offsets and the content transform (DarkwaveApp1). */
public final class MainActivityKt$DarkwaveApp$1 {
    private MainActivityKt$DarkwaveApp$1() {}

    public static Object slideInOffset$lambda$7(Integer size) {
        return DarkwaveApp1.Companion.slideInOffset(size);
    }

    public static Object slideOutOffset$lambda$8(Integer size) {
        return DarkwaveApp1.Companion.slideOutOffset(size);
    }

    public static Object createContentTransform$lambda$12(AnimatedContentTransitionScope scope) {
        return DarkwaveApp1.Companion.createContentTransform(scope);
    }
}
