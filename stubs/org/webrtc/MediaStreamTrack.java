package org.webrtc;

/** Stand-in for WebRTC (see VideoSink): a local or remote media track that can be switched off. */
public abstract class MediaStreamTrack {
    private final String id;
    private boolean enabled = true;

    protected MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enabled) {
        this.enabled = enabled;
        return true;
    }
}
