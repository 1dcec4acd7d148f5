package s3;

/** Shrunk name of kotlin.jvm.functions.Function2, which the first commit's dispatchers implement. */
public interface e_2<P1,P2,R> extends kotlin.jvm.functions.Function2<P1,P2,R> {
}
