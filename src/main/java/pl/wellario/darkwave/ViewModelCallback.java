/*
 * Routes one argument by kind. Kind 0 sends a String to AppViewModel.handleTextInput, kind 1 sends
 * a String through forwardText to a stored Function1, and any other kind hands a
 * SurfaceViewRenderer to updateVideoRenderer with a stored VideoTrack.
 */
package pl.wellario.darkwave;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import kotlin.jvm.functions.Function1;

public final class ViewModelCallback
implements Function1 {
    public final int kind;
    /**
     * Holds an AppViewModel, a Function1 or a VideoTrack depending on kind. A mismatch throws
     * ClassCastException in invoke.
     */
    public final Object target;

    public ViewModelCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        switch (kind) {
            default: {
                return MainActivityKt.updateVideoRenderer((VideoTrack)this.target, (SurfaceViewRenderer)object);
            }
            case 1: {
                return MainActivityKt.forwardText((kotlin.jvm.functions.Function1)this.target, (String)object);
            }
            case 0: 
        }
        return AppViewModel.handleTextInput((AppViewModel)this.target, (String)object);
    }
}
