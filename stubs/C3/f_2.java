package C3;

/** Shrunk name of kotlinx.coroutines.CancellableContinuation; a() is isActive. */
public interface f_2<T> extends kotlinx.coroutines.CancellableContinuation<T> {
    default boolean a() {
        return isActive();
    }
}
