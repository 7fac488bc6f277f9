/*
 * Base for reservation list items, each tagged with an integer kind.
 */
package app.tickets;

public abstract class PartnerReservationModel {

    /**
     * The shown subclasses use 0 for a section, 1 for an event reservation and 2 for an
     * agenda-session reservation.
     */
    public final int kind;

    public PartnerReservationModel(int kind) {
        this.kind = kind;
    }
}
