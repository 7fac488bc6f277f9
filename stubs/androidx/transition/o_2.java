package androidx.transition;

/** Stand-in for androidx.transition.ChangeBounds under its shipped name. */
public class o_2 extends ChangeBounds {
}
