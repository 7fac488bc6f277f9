package app.forms;

/**
 * State of the forms screen: FormsEmptyState (no forms) or FormsErrorState (they could not be
 * loaded).
 */
public abstract class PelraVanFragmentTag {
}
