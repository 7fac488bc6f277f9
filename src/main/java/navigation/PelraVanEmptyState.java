/*
 * Shared empty state; equals isn't overridden, so compare with INSTANCE by identity.
 */
package navigation;

public final class PelraVanEmptyState extends PelraVanState {

    public static final PelraVanEmptyState INSTANCE = new PelraVanEmptyState();
}
