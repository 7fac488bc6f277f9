/*
 * Stateless NewLeadUIModel singleton that NewLeadStateObserver posts as the new lead state.
 */
package app.lead;

public final class NewLeadEmptyArgs extends NewLeadUIModel {
    public static final NewLeadEmptyArgs INSTANCE = new NewLeadEmptyArgs();
}
