package app.heartbeat;

/**
 * A module object of the dependency graph that app.di.ModuleBackedProvider is built on; like
 * AppModule, the providers only need it to be present.
 */
public final class ProviderModule {
}
