package T3;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.ErrorOutlineKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * A shrinker's holder of unrelated statics: b caches the Rounded.Forum icon, h is Modifier.clip, v the
 * Rounded.ErrorOutline icon and x the coroutine intrinsic intercepted().
 */
public final class l_2 {
    private l_2() {}

    public static ImageVector b;

    public static Modifier h(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    public static ImageVector v() {
        return ErrorOutlineKt.getErrorOutline(Icons.Rounded.INSTANCE);
    }

    public static <T> Continuation<T> x(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
