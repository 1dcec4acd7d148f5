package s3;

/** Shrunk name of kotlin.jvm.functions.Function0, which the first commit's dispatchers implement. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
