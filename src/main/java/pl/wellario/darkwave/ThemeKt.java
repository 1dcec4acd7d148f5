package pl.wellario.darkwave;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/** The compiled-form entries of the theme, as the app's code calls them from Kotlin and Java. */
public final class ThemeKt {
    private ThemeKt() {}

    /** The restart entry of DarkwaveTheme(content); index is the $changed of the call it repeats. */
    public static Object themeContent(kotlin.jvm.functions.Function2 content, int index, Composer composer, int changed) {
        DarkwaveThemeKt.DarkwaveTheme(content, composer, RecomposeScopeImplKt.updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }
}
