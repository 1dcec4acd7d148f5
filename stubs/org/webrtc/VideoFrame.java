package org.webrtc;

/** Stand-in for WebRTC (see VideoSink): one video frame. */
public final class VideoFrame {
}
