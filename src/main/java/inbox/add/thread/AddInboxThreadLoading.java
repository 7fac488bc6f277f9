/*
 * A data-free AddInboxThreadEvent subtype, exposed as one shared INSTANCE.
 */
package inbox.add.thread;

public final class AddInboxThreadLoading extends AddInboxThreadEvent {

    public static final AddInboxThreadLoading INSTANCE = new AddInboxThreadLoading();
}
