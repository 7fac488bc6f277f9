package app.notifications.navigation;

/**
 * Base of the partial updates of one notification row (title, subtitle, date, read time, icon),
 * handed to the adapter as a change payload.
 */
public abstract class NotificationItem {
}
