/*
 * Holds the captured values for one of two single-argument callbacks and routes the argument by
 * kind. Kind 0 passes a Map of permission results to onPermissionResults with the model and
 * context. Kind 1 passes a Context to createVideoRenderer with the EGL context and video track.
 */
package pl.wellario.darkwave;

import android.content.Context;

import java.util.Map;

import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

import kotlin.jvm.functions.Function1;

public final class ContextMapHandler
implements Function1 {
    public final Object first;
    public final boolean flag;
    public final int kind;
    public final Object second;

    public ContextMapHandler(boolean flag, AppViewModel model, Context context) {
        this.kind = 0;
        this.flag = flag;
        this.first = model;
        this.second = context;
    }

    /**
     * Kind 1: first holds the EglBase.Context and second holds the VideoTrack.
     */
    public ContextMapHandler(EglBase.Context eglContext, boolean flag, VideoTrack videoTrack) {
        this.kind = 1;
        this.first = eglContext;
        this.flag = flag;
        this.second = videoTrack;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        switch (kind) {
            default: {
                boolean flag = this.flag;
                EglBase.Context eglContext = (EglBase.Context)this.first;
                VideoTrack videoTrack = (VideoTrack)this.second;
                // The invoke argument supplies the Android Context, and the stored fields supply
                // everything else.
                return MainActivityKt.createVideoRenderer(eglContext, flag, videoTrack, (Context)object);
            }
            // Only the constructors set kind, to 0 or 1. Kind 0 exits the switch at this empty
            // label.
            case 0: 
        }
        return MainActivityKt.onPermissionResults(this.flag, (AppViewModel)this.first, (Context)this.second, (Map)object);
    }
}
