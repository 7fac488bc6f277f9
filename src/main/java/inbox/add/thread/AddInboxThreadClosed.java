/*
 * A data-free AddInboxThreadEvent subtype, exposed as one shared INSTANCE.
 */
package inbox.add.thread;

public final class AddInboxThreadClosed extends AddInboxThreadEvent {

    public static final AddInboxThreadClosed INSTANCE = new AddInboxThreadClosed();
}
