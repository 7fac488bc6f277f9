package app.navigation.resources;

/**
 * What the resources screen does after a load: close (the data was loaded) or open (it failed).
 */
public abstract class ResourcesAction {
}
