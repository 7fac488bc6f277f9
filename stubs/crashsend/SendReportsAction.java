// Stand-in for the Crashlytics step that sends or deletes cached reports (internals, not served):
// the controller it acts for and the task it follows.
package crashsend;

public final class SendReportsAction {
    public final Object controller;
    public final Object previousTask;

    public SendReportsAction(Object controller, Object previousTask) {
        this.controller = controller;
        this.previousTask = previousTask;
    }
}
