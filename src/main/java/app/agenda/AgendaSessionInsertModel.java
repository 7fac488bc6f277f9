/*
 * Carries seven lists as one unit: sessions, event days, speakers, speaker categories,
 * speaker-session joins, attachments and tickets. Equality and hashing are defined over all seven
 * lists in that order.
 */
package app.agenda;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaSessionInsertModel {

    /**
     * The fields use raw List types, so element types are not checked here. Each field holds the
     * very list object the caller passed, so later changes to those lists also change this
     * object's equality and hash.
     */
    public final List sessions;
    public final List eventDays;
    public final List speakers;
    public final List speakerCategories;
    public final List speakerSessionJoin;
    public final List attachments;
    public final List tickets;

    /**
     * No argument is null-checked, so construction accepts any of the seven lists being null.
     */
    public AgendaSessionInsertModel(ArrayList sessions,
            ArrayList eventDays,
            ArrayList speakers,
            ArrayList speakerCategories,
            ArrayList speakerSessionJoin,
            ArrayList attachments,
            ArrayList tickets) {
        this.sessions = sessions;
        this.eventDays = eventDays;
        this.speakers = speakers;
        this.speakerCategories = speakerCategories;
        this.speakerSessionJoin = speakerSessionJoin;
        this.attachments = attachments;
        this.tickets = tickets;
    }

    /**
     * Intrinsics.areEqual is null-aware and defers to List.equals. Two lists match when they hold
     * equal elements in the same order, whatever their list classes.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AgendaSessionInsertModel)) {
            return false;
        } else {
            AgendaSessionInsertModel that = (AgendaSessionInsertModel)other;
            if (!Intrinsics.areEqual(this.sessions, that.sessions)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventDays, that.eventDays)) {
                return false;
            } else if (!Intrinsics.areEqual(this.speakers, that.speakers)) {
                return false;
            } else if (!Intrinsics.areEqual(this.speakerCategories, that.speakerCategories)) {
                return false;
            } else if (!Intrinsics.areEqual(this.speakerSessionJoin, that.speakerSessionJoin)) {
                return false;
            } else if (!Intrinsics.areEqual(this.attachments, that.attachments)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.tickets, that.tickets);
            }
        }
    }

    /**
     * Calls hashCode on every list without a null guard, so all seven must be non-null when this
     * runs. List.hashCode depends on element order, so the same elements in a different order give
     * a different result.
     */
    public int hashCode() {
        int result = this.sessions.hashCode();
        result = result * 31 + this.eventDays.hashCode();
        result = result * 31 + this.speakers.hashCode();
        result = result * 31 + this.speakerCategories.hashCode();
        result = result * 31 + this.speakerSessionJoin.hashCode();
        result = result * 31 + this.attachments.hashCode();
        return result * 31 + this.tickets.hashCode();
    }

    @Override
    public String toString() {
        return "AgendaSessionInsertModel(sessions=" + this.sessions + ", eventDays=" + this.eventDays + ", speakers=" + this.speakers + ", speakerCategories=" + this.speakerCategories + ", speakerSessionJoin=" + this.speakerSessionJoin + ", attachments=" + this.attachments + ", tickets=" + this.tickets + ")";
    }
}
