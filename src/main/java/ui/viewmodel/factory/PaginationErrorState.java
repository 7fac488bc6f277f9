/*
 * Shared marker PaginationObserver posts when a page load fails and showState is set.
 */
package ui.viewmodel.factory;

public final class PaginationErrorState extends CheckInViewState {

    public static final PaginationErrorState INSTANCE = new PaginationErrorState();
}
