package org.webrtc;

/** Stand-in for WebRTC (see VideoSink): the receiving end of a remote track. */
public final class RtpReceiver {
    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
