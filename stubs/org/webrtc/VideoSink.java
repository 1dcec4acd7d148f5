package org.webrtc;

/**
 * Stand-in for WebRTC's Android library, which can't run on this JVM host: the classes and members the app calls,
 * with no media engine behind them. A sink receives the frames of a video track.
 */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
