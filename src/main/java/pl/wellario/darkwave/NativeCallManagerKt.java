package pl.wellario.darkwave;

import C3.h_2;

import kotlin.coroutines.Continuation;

import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * Turns the callback-based WebRTC SDP calls into suspending calls. Each observer resumes the
 * continuation from its callback, and every resume first checks a().
 */
public final class NativeCallManagerKt {
    /**
     * Applies the local description. On success it resumes with f3.n_2.a. On failure it resumes
     * with an IllegalStateException, and null error text becomes "Local SDP failed".
     */
    static final Object setLocal(PeerConnection peerConnection, SessionDescription sessionDescription, Continuation continuation) {
        h_2 cancellableContinuation = new h_2(1, T3.l_2.x(continuation));
        C3.f_2 resumableContinuation = cancellableContinuation;
        cancellableContinuation.q();
        // setLocalDescription reports only through the set callbacks, so the create callbacks are
        // left empty.
        peerConnection.setLocalDescription(new SdpObserver() {
            @Override
            public void onCreateFailure(String str) {
            }

            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
            }

            @Override
            public void onSetFailure(String str) {
                // This resumes only while a() returns true, so a callback that arrives later does
                // not resume again.
                if (resumableContinuation.a()) {
                    if (str == null) {
                        str = "Local SDP failed";
                    }
                    resumableContinuation.resumeWith(v2.a_2.u(new IllegalStateException(str)));
                }
            }

            @Override
            public void onSetSuccess() {
                if (resumableContinuation.a()) {
                    resumableContinuation.resumeWith(kotlin.Unit.INSTANCE);
                }
            }
        }, sessionDescription);
        // A COROUTINE_SUSPENDED result is passed back so the caller suspends until an observer
        // callback resumes it. Any other result is replaced by f3.n_2.a.
        Object result = cancellableContinuation.p();
        return result == k3.a_2.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    /**
     * The same pattern as setLocal, applied to the remote description. Null error text becomes
     * "Remote SDP failed".
     */
    static final Object setRemote(PeerConnection peerConnection, SessionDescription sessionDescription, Continuation continuation) {
        h_2 cancellableContinuation = new h_2(1, T3.l_2.x(continuation));
        C3.f_2 resumableContinuation = cancellableContinuation;
        cancellableContinuation.q();
        // setRemoteDescription reports only through the set callbacks, so the create callbacks are
        // left empty.
        peerConnection.setRemoteDescription(new SdpObserver() {
            @Override
            public void onCreateFailure(String str) {
            }

            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
            }

            @Override
            public void onSetFailure(String str) {
                if (resumableContinuation.a()) {
                    if (str == null) {
                        str = "Remote SDP failed";
                    }
                    resumableContinuation.resumeWith(v2.a_2.u(new IllegalStateException(str)));
                }
            }

            @Override
            public void onSetSuccess() {
                if (resumableContinuation.a()) {
                    resumableContinuation.resumeWith(kotlin.Unit.INSTANCE);
                }
            }
        }, sessionDescription);
        Object result = cancellableContinuation.p();
        return result == k3.a_2.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    /**
     * Creates an offer with empty MediaConstraints and resumes with the created SessionDescription
     * itself, not with a unit value.
     */
    static final Object createOfferSuspend(PeerConnection peerConnection, Continuation continuation) {
        h_2 cancellableContinuation = new h_2(1, T3.l_2.x(continuation));
        C3.f_2 resumableContinuation = cancellableContinuation;
        cancellableContinuation.q();
        // createOffer reports only through the create callbacks, so the set callbacks are left
        // empty.
        peerConnection.createOffer(new SdpObserver() {
            @Override
            public void onCreateFailure(String str) {
                if (resumableContinuation.a()) {
                    if (str == null) {
                        str = "Offer failed";
                    }
                    resumableContinuation.resumeWith(v2.a_2.u(new IllegalStateException(str)));
                }
            }

            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                // A null description is turned into an "Offer unavailable" failure, but only while
                // a() still holds. Otherwise the callback is dropped.
                if (sessionDescription == null || !resumableContinuation.a()) {
                    if (resumableContinuation.a()) {
                        resumableContinuation.resumeWith(v2.a_2.u(new IllegalStateException("Offer unavailable")));
                        return;
                    }
                    return;
                }
                resumableContinuation.resumeWith(sessionDescription);
            }

            @Override
            public void onSetFailure(String str) {
            }

            @Override
            public void onSetSuccess() {
            }
        }, new MediaConstraints());
        Object result = cancellableContinuation.p();
        if (result == k3.a_2.COROUTINE_SUSPENDED) {
        }
        return result;
    }

    /**
     * The answer counterpart of createOfferSuspend. Null results and null error text fall back to
     * "Answer unavailable" and "Answer failed".
     */
    static final Object createAnswerSuspend(PeerConnection peerConnection, Continuation continuation) {
        h_2 cancellableContinuation = new h_2(1, T3.l_2.x(continuation));
        C3.f_2 resumableContinuation = cancellableContinuation;
        cancellableContinuation.q();
        peerConnection.createAnswer(new SdpObserver() {
            @Override
            public void onCreateFailure(String str) {
                if (resumableContinuation.a()) {
                    if (str == null) {
                        str = "Answer failed";
                    }
                    resumableContinuation.resumeWith(v2.a_2.u(new IllegalStateException(str)));
                }
            }

            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                if (sessionDescription == null || !resumableContinuation.a()) {
                    if (resumableContinuation.a()) {
                        resumableContinuation.resumeWith(v2.a_2.u(new IllegalStateException("Answer unavailable")));
                        return;
                    }
                    return;
                }
                resumableContinuation.resumeWith(sessionDescription);
            }

            @Override
            public void onSetFailure(String str) {
            }

            @Override
            public void onSetSuccess() {
            }
        }, new MediaConstraints());
        Object result = cancellableContinuation.p();
        if (result == k3.a_2.COROUTINE_SUSPENDED) {
        }
        return result;
    }
}
