package org.webrtc;

/** Stand-in for WebRTC (see VideoSink): a remote stream that tracks belong to. */
public final class MediaStream {
}
