/*
 * Singleton-style PelraVanFragmentTag subtype; reuse its shared INSTANCE rather than new copies.
 */
package app.forms;

public final class FormsEmptyState extends PelraVanFragmentTag {
    public static final FormsEmptyState INSTANCE = new FormsEmptyState();
}
