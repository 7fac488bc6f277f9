/*
 * Holds one shared meeting update instance that has no state of its own.
 */
package syveno;

public final class HideSelectionUpdate extends PelraVanMeetingUpdate {
    public static final HideSelectionUpdate Instance = new HideSelectionUpdate();
}
