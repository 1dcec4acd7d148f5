package org.webrtc;

/** Stand-in for WebRTC (see VideoSink): one video frame, of a size only. */
public final class VideoFrame {
    public final int width;
    public final int height;

    public VideoFrame(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
