package pl.wellario.darkwave;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * The compiled-form entries of the app's composables and lambdas, as the first commit calls them from Kotlin and
 * Java: each forwards to the real code. A restart entry's index is the $changed of the call it repeats.
 */
public final class MainActivityKt {
    private MainActivityKt() {}

    public static String tr(AppUiState state, String en, String pl) {
        return LanguageKt.tr(state, en, pl);
    }

    public static void openWeb(Context context, String url, String language) {
        LanguageKt.openWeb(context, url, language);
    }

    public static void AuthScreen(AppUiState state, AppViewModel model, Composer composer, int changed) {
        AuthScreenKt.AuthScreen(state, model, composer, changed);
    }

    /** A text callback that hands the text on to another. */
    public static Object forwardText(Function1 target, String text) {
        target.invoke(text);
        return Unit.INSTANCE;
    }

    /** The update of a call's video view: it shows the track it is given. */
    public static Object updateVideoRenderer(VideoTrack track, SurfaceViewRenderer renderer) {
        track.addSink(renderer);
        return Unit.INSTANCE;
    }
}
