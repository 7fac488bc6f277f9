/*
 * Stateless ResourcesAction variant reached through the shared INSTANCE.
 */
package app.navigation.resources;

public final class ResourcesCloseAction extends ResourcesAction {
    public static final ResourcesCloseAction INSTANCE = new ResourcesCloseAction();
}
