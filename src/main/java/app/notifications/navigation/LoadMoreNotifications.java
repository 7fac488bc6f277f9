/*
 * Stateless notification action with no fields and one shared INSTANCE.
 */
package app.notifications.navigation;

public final class LoadMoreNotifications extends NotificationAction {

    public static final LoadMoreNotifications INSTANCE = new LoadMoreNotifications();

}
