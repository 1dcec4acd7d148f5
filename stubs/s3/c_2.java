package s3;

/** Shrunk name of kotlin.jvm.functions.Function1, which the first commit's dispatchers implement. */
public interface c_2<P1,R> extends kotlin.jvm.functions.Function1<P1,R> {
}
