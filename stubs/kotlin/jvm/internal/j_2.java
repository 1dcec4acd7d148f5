package kotlin.jvm.internal;

import kotlin.reflect.KCallable;

/**
 * Shrunk name of FunctionReferenceImpl, the base of a compiled bound reference such as {@code model::clearNotice};
 * the shrinker sorted its parameters (ints first). It keeps CallableReference's part (receiver, owner, name,
 * signature): Kotlin source can't extend FunctionReferenceImpl and also type itself as {@code () -> Unit}, so the
 * function reference itself is made only when reflection asks for it.
 */
public abstract class j_2 extends CallableReference {
    private final int arity;
    private final int flags;

    public j_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.flags = flags;
    }

    public int getArity() {
        return arity;
    }

    @Override
    protected KCallable computeReflected() {
        return Reflection.function(new FunctionReferenceImpl(arity, receiver, (Class) ((ClassReference) getOwner()).getJClass(), getName(), getSignature(), flags));
    }
}
