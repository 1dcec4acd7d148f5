package C3;

import kotlin.coroutines.Continuation;

/**
 * Shrunk name of kotlinx.coroutines.CancellableContinuationImpl (the shrinker sorted its parameters):
 * q() is initCancellability and p() getResult.
 */
public final class h_2<T> extends kotlinx.coroutines.CancellableContinuationImpl<T> implements f_2<T> {
    public h_2(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }

    public void q() {
        initCancellability();
    }

    public Object p() {
        return getResult();
    }
}
