/*
 * State subtype with one shared instance, posted when a lead export succeeds.
 */
package app.navigation.tormetor;

import app.tormetor.state.TormeTorState;

public final class LeadExportSuccess extends TormeTorState {

    public static final LeadExportSuccess instance = new LeadExportSuccess();
}
