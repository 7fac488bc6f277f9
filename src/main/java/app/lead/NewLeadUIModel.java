package app.lead;

/**
 * State of the new lead screen; NewLeadEmptyArgs (the lead was saved) is the one it posts.
 */
public abstract class NewLeadUIModel {
}
