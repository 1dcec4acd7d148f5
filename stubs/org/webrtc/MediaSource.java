package org.webrtc;

/** Stand-in for WebRTC (see VideoSink): the source of a local track (microphone or camera). */
public class MediaSource {
}
