package sq;

/** Stand-in for io.reactivex.functions.Action under its shipped name. */
public interface a_2 extends io.reactivex.functions.Action {
}
