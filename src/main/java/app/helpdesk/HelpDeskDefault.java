/*
 * A data-free EventContext used through its one shared INSTANCE.
 */
package app.helpdesk;

public final class HelpDeskDefault extends EventContext {
    public static final HelpDeskDefault INSTANCE = new HelpDeskDefault();
}
