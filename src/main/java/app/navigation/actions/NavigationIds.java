package app.navigation.actions;

/**
 * Holder of the main navigation graph's global directions. Callers read one of its fields before
 * building a global action; the fields carry no value the navigation depends on.
 */
public final class NavigationIds {

    public static final int INSTANCE = 0;

    public static final int navigationId = 0;

    public static final int navGraphId = 0;

    public static final int DEFAULT_ID = 0;

    public static final int stable = 0;

    public static final int $stable = 0;

    private NavigationIds() {
    }
}
