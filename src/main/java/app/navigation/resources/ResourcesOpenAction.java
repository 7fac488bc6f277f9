/*
 * Stateless ResourcesAction variant reached through the shared INSTANCE.
 */
package app.navigation.resources;

public final class ResourcesOpenAction extends ResourcesAction {
    public static final ResourcesOpenAction INSTANCE = new ResourcesOpenAction();
}
