package org.webrtc;

/** Stand-in for WebRTC (see VideoSink): the callbacks of creating and of setting a session description. */
public interface SdpObserver {
    void onCreateSuccess(SessionDescription description);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
