package v2;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * A shrinker's holder of unrelated statics: c_3 and f cache the Rounded.Close and Rounded.Visibility icons, u is
 * kotlin's createFailure (the failed Result that resumeWith takes).
 */
public final class a_2 {
    private a_2() {}

    public static ImageVector c_3;
    public static ImageVector f;

    public static Object u(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
