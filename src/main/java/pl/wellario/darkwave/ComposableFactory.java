/*
 * Packages the arguments for one of three composable calls behind a single Function2, so a caller
 * can pass a lambda that takes a composer and a changed value. Each constructor fixes kind and
 * fills the shared fields. invoke casts those fields back to the types that this constructor
 * accepted. The composer and changed values arrive only at invoke time.
 */
package pl.wellario.darkwave;

import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

/**
 * The fields are shared across kinds. composable holds a String or a VideoTrack. state holds a
 * String, an EglBase.Context or a RowScope. extra holds a Function0 or a Modifier.
 */
public final class ComposableFactory
implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructor overload (0, 1 or 2) and final, so it always agrees with the
     * types stored in the shared fields.
     */
    public final int kind;
    public final Object composable;
    public final boolean action;
    public final Object state;
    public final Object extra;
    /**
     * Forwarded unchanged to every target as the int argument just before the composer.
     */
    public final int index;

    /**
     * Kind 0: composable and state are both Strings, and extra is a Function0 passed to
     * textToggleContent.
     */
    public ComposableFactory(String composable, boolean action, String state, kotlin.jvm.functions.Function0 extra, int index) {
        this.kind = 0;
        this.composable = composable;
        this.action = action;
        this.state = state;
        this.extra = extra;
        this.index = index;
    }

    /**
     * Kind 1: the parameter order differs from kind 0, with state before action, and extra holds a
     * Modifier.
     */
    public ComposableFactory(VideoTrack composable, EglBase.Context state, boolean action, androidx.compose.ui.Modifier extra, int index) {
        this.kind = 1;
        this.composable = composable;
        this.state = state;
        this.action = action;
        this.extra = extra;
        this.index = index;
    }

    /**
     * Sets kind 2. Any value other than 0 or 1 also ends in scopedToggleContent, which reads state
     * as RowScope.
     */
    public ComposableFactory(androidx.compose.foundation.layout.RowScope state, String composable, boolean action, kotlin.jvm.functions.Function0 extra, int index) {
        this.kind = 2;
        this.state = state;
        this.composable = composable;
        this.action = action;
        this.extra = extra;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return MainActivityKt.textToggleContent((String)this.composable, this.action, (String)this.state, (kotlin.jvm.functions.Function0)this.extra, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
            case 1: {
                return MainActivityKt.videoTrackContent((VideoTrack)this.composable, (EglBase.Context)this.state, this.action, (androidx.compose.ui.Modifier)this.extra, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
            }
        }
        // Because kind is final and set only by the constructors, only kind 2 reaches here, so the
        // RowScope cast matches the third constructor.
        return MainActivityKt.scopedToggleContent((androidx.compose.foundation.layout.RowScope)this.state, (String)this.composable, this.action, (kotlin.jvm.functions.Function0)this.extra, this.index, (androidx.compose.runtime.Composer)composer, (Integer)changed);
    }
}
