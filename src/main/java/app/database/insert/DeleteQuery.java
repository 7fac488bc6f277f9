/*
 * Supplies the SQL text for a family of shared delete statements, one per kind. Room compiles the
 * chosen text once and hands the prepared statement out through acquire and release, so it is
 * reused across calls. Each caller binds its id to the single placeholder before executing.
 */
package app.database.insert;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteQuery extends SharedSQLiteStatement {
    /**
     * Set at construction and never changed; it alone decides which statement createQuery returns.
     */
    public final int kind;

    public DeleteQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Kinds 0 to 10 map to fixed statements, and any other value, negative included, falls to
        // the venues_categories delete. Kind 1 has no placeholder and clears check_in_users
        // entirely, so nothing is bound for it.
        switch (this.kind) {
            case 0:
                return "DELETE FROM audio_visuals_categories WHERE componentId=?";
            case 1:
                return "DELETE FROM check_in_users";
            case 2:
                return "DELETE FROM event_badge_configs WHERE eventId =?";
            case 3:
                return "DELETE FROM unavailability WHERE unavailability_id IN (SELECT unavailability_id FROM unavailability WHERE eventId = ?)";
            case 4:
                return "DELETE FROM bravano WHERE eventComponentId =?";
            case 5:
                // Finds the locations to delete by joining each location's interactiveMapId to its
                // map, then keeps those whose map has the bound componentId.
                return "DELETE FROM interactive_map_locations WHERE interactive_map_location_id in (SELECT interactive_map_location_id FROM interactive_map_locations JOIN interactive_maps ON interactive_maps.interactive_map_id = interactive_map_locations.interactiveMapId WHERE componentId = ?)";
            case 6:
                return "DELETE FROM notifications WHERE notification_id = ?";
            case 7:
                return "DELETE FROM resource_categories WHERE eventComponentId=?";
            case 8:
                return "DELETE FROM sessions WHERE agendaComponentId=?";
            case 9:
                return "DELETE FROM session_tickets WHERE agendaSessionId =?";
            case 10:
                return "DELETE FROM agenda_session_ticket_reservations WHERE session_id = ?";
            default:
                return "DELETE FROM venues_categories WHERE componentId=?";
        }
    }
}
