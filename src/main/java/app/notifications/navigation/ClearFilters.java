/*
 * Stateless notification action with no fields; every use shares the one INSTANCE.
 */
package app.notifications.navigation;

public final class ClearFilters extends NotificationAction {

    public static final ClearFilters INSTANCE = new ClearFilters();

}
