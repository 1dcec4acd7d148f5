package J;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/** A shrinker's runtime holder: r is Updater.set, which writes a layout node's value when it changed. */
public final class b_2 {
    private b_2() {}

    public static void r(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
