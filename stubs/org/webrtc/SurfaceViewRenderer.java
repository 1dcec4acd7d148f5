package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Stand-in for WebRTC (see VideoSink): the view that shows a video track. It draws nothing; it counts the frames it
 * is handed while initialised.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private boolean initialised;
    private boolean mirror;
    private int frames;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, Object rendererEvents) {
        initialised = sharedContext != null;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isMirrored() {
        return mirror;
    }

    public int frameCount() {
        return frames;
    }

    public void release() {
        initialised = false;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (initialised) frames++;
    }
}
