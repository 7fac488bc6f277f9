package nq;

/** Stand-in for io.reactivex.CompletableSource under its shipped name. */
public interface j_2 extends io.reactivex.CompletableSource {
}
