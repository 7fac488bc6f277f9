package app.tormetor.state;

/**
 * State of the lead scan list screen: TormeTorRefreshed (the leads were loaded again) or
 * LeadExportSuccess (the leads were exported).
 */
public abstract class TormeTorState {
}
