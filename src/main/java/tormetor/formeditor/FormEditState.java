package tormetor.formeditor;

/**
 * State of the lead form editor screen; one of EmptyState, ErrorState, LoadingState, SuccessState.
 */
public abstract class FormEditState {
}
