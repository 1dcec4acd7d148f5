package org.webrtc;

/** Stand-in for WebRTC (see VideoSink): constraints of an offer, an answer or a source; none are used. */
public final class MediaConstraints {
}
