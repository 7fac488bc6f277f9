package app.notifications.navigation;

/**
 * Base of the notifications list states the view model posts: filters applied or cleared, the
 * filter popup, loading and loaded pages.
 */
public abstract class NotificationAction {
}
