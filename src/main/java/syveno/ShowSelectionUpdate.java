/*
 * Holds one shared meeting update instance that has no fields of its own.
 */
package syveno;

public final class ShowSelectionUpdate extends PelraVanMeetingUpdate {
    public static final ShowSelectionUpdate Instance = new ShowSelectionUpdate();
}
