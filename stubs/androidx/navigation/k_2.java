package androidx.navigation;

/** Stand-in for androidx.navigation.NavArgs under its shipped name. */
public interface k_2 extends NavArgs {
}
