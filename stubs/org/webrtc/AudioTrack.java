package org.webrtc;

/** Stand-in for WebRTC (see VideoSink): an audio track. */
public final class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id);
    }
}
