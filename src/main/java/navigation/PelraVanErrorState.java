/*
 * Shared error state with no data; equality is identity against INSTANCE.
 */
package navigation;

public final class PelraVanErrorState extends PelraVanState {

    public static final PelraVanErrorState INSTANCE = new PelraVanErrorState();
}
