/*
 * PelraVanFragmentTag subtype used through the single shared INSTANCE value.
 */
package app.forms;

public final class FormsErrorState extends PelraVanFragmentTag {
    public static final FormsErrorState INSTANCE = new FormsErrorState();
}
