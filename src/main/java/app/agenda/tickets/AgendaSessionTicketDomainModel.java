/*
 * Holds one ticket offered for an agenda session: the ticket and session ids, name, description,
 * price, quantity, tickets left and currency. The constructor fixes every field. equals, hashCode
 * and toString all work over the same eight fields, so two instances built from the same values
 * compare equal and print identically.
 */
package app.agenda.tickets;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaSessionTicketDomainModel {

    public final String currency;

    public final String description;

    public final int id;

    public final String name;

    public final int price;

    public final int quantity;

    public final int ticketsLeft;

    public final int agendaSessionId;

    /**
     * The three string parameters are checked before any field is assigned, so a null name,
     * description or currency fails construction at once. The int fields get no range check, so a
     * negative price or ticketsLeft is accepted as given.
     */
    public AgendaSessionTicketDomainModel(int id, int agendaSessionId, String name, String description, int price, int quantity, int ticketsLeft, String currency) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.id = id;
        this.agendaSessionId = agendaSessionId;
        this.name = name;
        this.description = description;
        this.price = price;
        this.quantity = quantity;
        this.ticketsLeft = ticketsLeft;
        this.currency = currency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgendaSessionTicketDomainModel)) {
            return false;
        }
        AgendaSessionTicketDomainModel agendaSessionTicketDomainModel = (AgendaSessionTicketDomainModel) obj;
        if (this.id != agendaSessionTicketDomainModel.id) {
            return false;
        }
        if (this.agendaSessionId != agendaSessionTicketDomainModel.agendaSessionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, agendaSessionTicketDomainModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, agendaSessionTicketDomainModel.description)) {
            return false;
        }
        if (this.price != agendaSessionTicketDomainModel.price) {
            return false;
        }
        if (this.quantity != agendaSessionTicketDomainModel.quantity) {
            return false;
        }
        if (this.ticketsLeft != agendaSessionTicketDomainModel.ticketsLeft) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, agendaSessionTicketDomainModel.currency)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is (id * 31 + agendaSessionId) * 31. For id 1 and agendaSessionId 2 that is (31
        // + 2) * 31 = 1023. It is passed with name to scaledHash, and that result with
        // description. Price, quantity and ticketsLeft are then folded in, each after a multiply
        // by 31. The currency hash is added last. Int arithmetic wraps silently on overflow, which
        // is harmless for a hash.
        return this.currency.hashCode() +
                (
                        (
                                (
                                        NavigationHelpers.scaledHash(
                                                this.description,
                                                NavigationHelpers.scaledHash(
                                                        this.name,
                                                        (
                                                                this.id * 31
                                                                + this.agendaSessionId
                                                        ) * 31,
                                                        31
                                                ),
                                                31
                                        )
                                                + this.price
                                ) * 31
                                + this.quantity
                        ) * 31
                        + this.ticketsLeft
                ) * 31;
    }

    @Override
    public final String toString() {
        // Fields are written in constructor order, and strings are appended without quotes, so a
        // name containing ", " makes the output ambiguous to parse.
        StringBuilder builder = new StringBuilder("AgendaSessionTicketDomainModel(id=");
        builder.append(this.id);
        builder.append(", agendaSessionId=");
        builder.append(this.agendaSessionId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", quantity=");
        builder.append(this.quantity);

        builder.append(", ticketsLeft=");
        builder.append(this.ticketsLeft);
        builder.append(", currency=");
        return builder.append(this.currency).append(')').toString();
    }
}
