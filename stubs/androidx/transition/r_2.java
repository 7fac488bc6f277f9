package androidx.transition;

/** Stand-in for androidx.transition.AutoTransition under its shipped name. */
public class r_2 extends AutoTransition {
}
