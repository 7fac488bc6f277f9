package app.heartbeat;

/**
 * The application module object of the dependency graph: the providers built on it only check that
 * it is present. The kind tells the merged roles of this class apart.
 */
public final class AppModule {

    public final int kind;

    public AppModule(int kind) {
        this.kind = kind;
    }
}
