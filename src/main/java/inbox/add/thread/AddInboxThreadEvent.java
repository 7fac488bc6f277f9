package inbox.add.thread;

/**
 * What the new inbox thread screen shows: loading, refreshing, the friends loaded, an existing thread, or closing.
 */
public abstract class AddInboxThreadEvent {
}
