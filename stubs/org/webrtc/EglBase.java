package org.webrtc;

/** Stand-in for WebRTC (see VideoSink): the shared rendering context that renderers are initialised with. */
public final class EglBase {
    /** The context handed to renderers. */
    public static final class Context {
    }

    private final Context context = new Context();

    private EglBase() {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
