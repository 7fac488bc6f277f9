package ui.viewmodel.factory;

/**
 * Shared marker posted after a page loads while showState is set.
 */
public final class PaginationSuccessState extends CheckInViewState {

    public static final PaginationSuccessState INSTANCE = new PaginationSuccessState();
}
