/*
 * Suspends a coroutine until a WebRTC PeerConnection reports the outcome of setting a local or
 * remote description or of creating an offer or answer. Each method wraps the intercepted caller
 * continuation in a CancellableContinuationImpl and registers an anonymous SdpObserver. It then
 * returns getResult(), so the caller waits for a callback. The set methods react only to
 * onSetSuccess and onSetFailure, and the create methods react only to onCreateSuccess and
 * onCreateFailure. Failures surface as IllegalStateException with the WebRTC error text or a fixed
 * fallback.
 */
package pl.wellario.darkwave;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * Turns the callback-based WebRTC SDP calls into suspending calls. Each observer resumes the
 * continuation from its callback, and every resume first checks isActive().
 */
public final class NativeCallManagerKt {
    /**
     * Applies the local description. On success it resumes with Unit. On failure it resumes
     * with an IllegalStateException, and null error text becomes "Local SDP failed".
     */
    static final Object setLocal(PeerConnection peerConnection, SessionDescription sessionDescription, Continuation continuation) {
        // Wrapping the intercepted continuation makes the resume go through the caller's
        // dispatcher rather than the WebRTC callback thread.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        CancellableContinuation resumableContinuation = cancellableContinuation;
        // Must run before getResult. It ties the wait to the caller's Job, so cancelling the
        // caller cancels the wait and makes isActive() false.
        cancellableContinuation.initCancellability();
        peerConnection.setLocalDescription(new SdpObserver() {
            @Override
            public void onCreateFailure(String str) {
            }

            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
            }

            @Override
            public void onSetFailure(String str) {
                // This resumes only while isActive() returns true, so a callback that arrives later does
                // not resume again.
                if (resumableContinuation.isActive()) {
                    if (str == null) {
                        str = "Local SDP failed";
                    }
                    resumableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException(str)));
                }
            }

            @Override
            public void onSetSuccess() {
                if (resumableContinuation.isActive()) {
                    resumableContinuation.resumeWith(kotlin.Unit.INSTANCE);
                }
            }
        }, sessionDescription);
        // A COROUTINE_SUSPENDED result is passed back so the caller suspends until an observer
        // callback resumes it. Any other result is replaced by Unit.
        Object result = cancellableContinuation.getResult();
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }

    /**
     * Same shape as setLocal, but for the remote description. It resumes with Unit on
     * onSetSuccess, or with an IllegalStateException on onSetFailure, using "Remote SDP failed"
     * when the error text is null.
     */
    static final Object setRemote(PeerConnection peerConnection, SessionDescription sessionDescription, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        CancellableContinuation resumableContinuation = cancellableContinuation;
        cancellableContinuation.initCancellability();
        peerConnection.setRemoteDescription(new SdpObserver() {
            @Override
            public void onCreateFailure(String str) {
            }

            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
            }

            @Override
            public void onSetFailure(String str) {
                // The isActive() check means a callback that arrives after cancellation or after
                // an earlier resume does not resume a second time.
                if (resumableContinuation.isActive()) {
                    if (str == null) {
                        str = "Remote SDP failed";
                    }
                    resumableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException(str)));
                }
            }

            @Override
            public void onSetSuccess() {
                if (resumableContinuation.isActive()) {
                    resumableContinuation.resumeWith(kotlin.Unit.INSTANCE);
                }
            }
        }, sessionDescription);
        Object result = cancellableContinuation.getResult();
        // As in setLocal, a result that did not suspend is replaced by Unit, unlike the create
        // methods, which return the result itself.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }

    /**
     * Resumes with the SessionDescription that createOffer produces, requested with an empty
     * MediaConstraints. The value returned is COROUTINE_SUSPENDED, or the result if the
     * continuation already holds one.
     */
    static final Object createOfferSuspend(PeerConnection peerConnection, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        CancellableContinuation resumableContinuation = cancellableContinuation;
        cancellableContinuation.initCancellability();
        peerConnection.createOffer(new SdpObserver() {
            @Override
            public void onCreateFailure(String str) {
                // WebRTC may pass null error text, which becomes "Offer failed".
                if (resumableContinuation.isActive()) {
                    if (str == null) {
                        str = "Offer failed";
                    }
                    resumableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException(str)));
                }
            }

            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                // A null description is turned into an "Offer unavailable" failure, but only while
                // isActive() still holds. Otherwise the callback is dropped.
                if (sessionDescription == null || !resumableContinuation.isActive()) {
                    if (resumableContinuation.isActive()) {
                        resumableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException("Offer unavailable")));
                        return;
                    }
                    return;
                }
                // Reached only with a non-null description while the continuation is still active.
                resumableContinuation.resumeWith(sessionDescription);
            }

            @Override
            public void onSetFailure(String str) {
            }

            @Override
            public void onSetSuccess() {
            }
        }, new MediaConstraints());
        Object result = cancellableContinuation.getResult();
        // The if body is empty, so suspended and immediate results fall through to the same
        // return.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
        }
        return result;
    }

    /**
     * Mirrors createOfferSuspend for createAnswer. Under WebRTC's offer/answer model, an answer is
     * created once a remote offer has been applied, which setRemote does.
     */
    static final Object createAnswerSuspend(PeerConnection peerConnection, Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        CancellableContinuation resumableContinuation = cancellableContinuation;
        cancellableContinuation.initCancellability();
        peerConnection.createAnswer(new SdpObserver() {
            @Override
            public void onCreateFailure(String str) {
                if (resumableContinuation.isActive()) {
                    // A null error text becomes "Answer failed".
                    if (str == null) {
                        str = "Answer failed";
                    }
                    resumableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException(str)));
                }
            }

            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                // A null description while still active becomes an "Answer unavailable" failure.
                // If the continuation is no longer active, the callback is ignored.
                if (sessionDescription == null || !resumableContinuation.isActive()) {
                    if (resumableContinuation.isActive()) {
                        resumableContinuation.resumeWith(ResultKt.createFailure(new IllegalStateException("Answer unavailable")));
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
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
        }
        // Returned unchanged, either COROUTINE_SUSPENDED or the result, as in createOfferSuspend.
        return result;
    }
}
