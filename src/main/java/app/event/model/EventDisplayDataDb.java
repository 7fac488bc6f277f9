/*
 * Immutable value holding the fields shown for one event, with value equality over all nine
 * fields. All five strings are required by the constructor. The logo attachment may be null, and
 * equals, hashCode and toString each accept that. hashCode folds the fields through
 * NavigationHelpers.scaledHash in a fixed order, and toString builds a labelled listing that ends
 * with the boolean flag.
 */
package app.event.model;

import app.navigation.NavigationHelpers;

import app.db.AttachmentDb;
import kotlin.jvm.internal.Intrinsics;


/**
 * Database holder for an event's display data.
 *
 * @property id event ID
 * @property appId app ID
 * @property title event's title
 * @property placeAddress event's address
 * @property startDate event's start date
 * @property endDate event's end date
 * @property logoAttachment event's logo attachment
 * @property timezone event's timezone as [String]
 * @property entranceWithTicket flag indicating whether the event has entrance with ticket
 */
public final class EventDisplayDataDb {

    public final int id;
    public final int appId;
    public final String title;
    public final String placeAddress;
    public final String startDate;
    public final String endDate;
    public final AttachmentDb logoAttachment;
    public final String timezone;
    public final boolean entranceWithTicket;

    public EventDisplayDataDb(
            int id,
            int appId,
            String title,
            String placeAddress,
            String startDate,
            String endDate,
            AttachmentDb logoAttachment,
            String timezone,
            boolean entranceWithTicket) {
        // Each check throws and names its parameter before any field is assigned.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(placeAddress, "placeAddress");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        this.id = id;
        this.appId = appId;
        this.title = title;
        this.placeAddress = placeAddress;
        this.startDate = startDate;
        this.endDate = endDate;
        this.logoAttachment = logoAttachment;
        this.timezone = timezone;
        this.entranceWithTicket = entranceWithTicket;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventDisplayDataDb)) {
            return false;
        }
        EventDisplayDataDb eventDisplayDataDb = (EventDisplayDataDb) obj;
        // Primitive comparisons run first; strings and the attachment are compared with areEqual,
        // which treats two nulls as equal.
        if (this.id != eventDisplayDataDb.id) {
            return false;
        }
        if (this.appId != eventDisplayDataDb.appId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, eventDisplayDataDb.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeAddress, eventDisplayDataDb.placeAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, eventDisplayDataDb.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, eventDisplayDataDb.endDate)) {
            return false;
        }
        // Two instances whose attachments are both null pass this check.
        if (!Intrinsics.areEqual(this.logoAttachment, eventDisplayDataDb.logoAttachment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezone, eventDisplayDataDb.timezone)) {
            return false;
        }
        if (this.entranceWithTicket != eventDisplayDataDb.entranceWithTicket) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from (id * 31 + appId) * 31, then feeds title, placeAddress, startDate and
        // endDate through scaledHash in that order, each step with factor 31. For example, id 1
        // and appId 2 give the seed 33 * 31 = 1023.
        int hash = NavigationHelpers.scaledHash(this.endDate, NavigationHelpers.scaledHash(this.startDate, NavigationHelpers.scaledHash(this.placeAddress, NavigationHelpers.scaledHash(this.title, ((this.id * 31) + this.appId) * 31, 31), 31), 31), 31);
        AttachmentDb attachmentDb = this.logoAttachment;
        // A null attachment adds 0. The running sum is multiplied by 31 before timezone is folded
        // in.
        int hashWithTimezone = NavigationHelpers.scaledHash(this.timezone, (hash + (attachmentDb == null ? 0 : attachmentDb.hashCode())) * 31, 31);
        boolean withTicket = this.entranceWithTicket;
        // The flag contributes 1 when true and 0 when false as the last term.
        int ticketHash = withTicket ? 1 : 0;
        if (ticketHash != 0) {
            ticketHash = 1;
        }
        return hashWithTimezone + ticketHash;
    }

    @Override
    public final String toString() {
        // The label reads EventDisplayDataDB with an uppercase DB, not the class name.
        StringBuilder builder = new StringBuilder("EventDisplayDataDB(id=");
        builder.append(this.id);
        builder.append(", appId=");
        builder.append(this.appId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", placeAddress=");
        builder.append(this.placeAddress);
        builder.append(", startDate=");
        builder.append(this.startDate);
        builder.append(", endDate=");
        builder.append(this.endDate);
        builder.append(", logoAttachment=");
        builder.append(this.logoAttachment);
        builder.append(", timezone=");
        builder.append(this.timezone);
        builder.append(", entranceWithTicket=");
        // The flag and the closing ')' are passed to a shared helper, and that helper's return
        // value becomes the result.
        return NavigationHelpers.appendBooleanChar(builder, this.entranceWithTicket, ')');
    }
}
