/*
 * Shared loading state with no data; equality is identity against INSTANCE.
 */
package navigation;

public final class PelraVanLoadingState extends PelraVanState {

    public static final PelraVanLoadingState INSTANCE = new PelraVanLoadingState();
}
