package androidx.navigation;

/** Stand-in for androidx.navigation.NavDirections under its shipped name. */
public interface m0_2 extends NavDirections {
}
