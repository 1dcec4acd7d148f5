package C;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** A shrinker's outline (no library class of its own): the write of Updater.set once its guard has passed. */
public final class e_2 {
    private e_2() {}

    public static void t(int remembered, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(remembered);
        composer.apply(value, block);
    }
}
