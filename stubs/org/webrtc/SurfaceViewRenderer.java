package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

/** Stand-in for WebRTC (see VideoSink): the view that shows a video track; it draws nothing. */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private boolean initialised;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, Object rendererEvents) {
        initialised = sharedContext != null;
    }

    public void setMirror(boolean mirror) {
        setScaleX(mirror ? -1f : 1f);
    }

    public void release() {
        initialised = false;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (initialised) postInvalidate();
    }
}
