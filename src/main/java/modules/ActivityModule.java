package modules;

/**
 * The module object of MainActivity's component: its providers only check that it is present.
 * The kind tells the merged roles of this class apart.
 */
public final class ActivityModule {

    public final int kind;

    public ActivityModule(int kind) {
        this.kind = kind;
    }
}
