/*
 * A data-free AddInboxThreadEvent subtype, exposed as one shared INSTANCE.
 */
package inbox.add.thread;

public final class AddInboxThreadRefreshing extends AddInboxThreadEvent {

    public static final AddInboxThreadRefreshing INSTANCE = new AddInboxThreadRefreshing();
}
