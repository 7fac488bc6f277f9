/*
 * Aggregates one session row with its event day and all related records: tickets, the optional
 * personal-session and attendance rows, speakers, speaker categories, speaker-session joins,
 * nested sessions and an optional parent session. Equality compares all ten fields in declaration
 * order. hashCode folds the same ten fields with the multiplier 31, so equal aggregates hash
 * equal. The constructor takes raw ArrayList arguments and stores them directly in typed List
 * fields, without checking their element types.
 */
package app.agenda;

import com.quaderel.data.database.model.attendee.SessionAttendanceDB;
import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.session.MySessionDB;
import com.quaderel.data.database.model.session.AgendaSessionTicketDB;
import com.quaderel.data.database.model.session.SessionDB;
import com.quaderel.data.database.model.speaker.SessionSpeakerJoinDB;
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB;
import com.quaderel.data.database.model.speaker.SpeakerDB;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SessionWithFullDataDB {

    public final SessionDB session;
    public final EventDayDB eventDay;
    /**
     * Stored as given. hashCode calls its hashCode with no null guard, so this list must be
     * non-null when hashing, whereas the four later lists each contribute 0 when null.
     */
    public final List<AgendaSessionTicketDB> tickets;
    public final MySessionDB mySession;
    public final SessionAttendanceDB sessionAttendance;
    public final List<SpeakerDB> speakers;
    public final List<SpeakerCategoryDB> speakerCategories;
    public final List<SessionSpeakerJoinDB> sessionSpeakerJoins;
    /**
     * Both this list and parentAgendaSession hold SessionDB rows, so one aggregate can carry the
     * sessions below it and the session above it; either may be null.
     */
    public final List<SessionDB> nestedAgendaSessions;
    public final SessionDB parentAgendaSession;

    public SessionWithFullDataDB(
            SessionDB session,
            EventDayDB eventDay,
            ArrayList tickets,
            MySessionDB mySession,
            SessionAttendanceDB sessionAttendance,
            ArrayList speakers,
            ArrayList speakerCategories,
            ArrayList sessionSpeakerJoins,
            ArrayList nestedAgendaSessions,
            SessionDB parentAgendaSession) {
        // Only session and eventDay are checked for null. Every other argument may be null, and
        // equals compares each of them with the null-aware Intrinsics.areEqual.
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(eventDay, "eventDay");

        this.session = session;
        this.eventDay = eventDay;
        this.tickets = tickets;
        this.mySession = mySession;
        this.sessionAttendance = sessionAttendance;
        this.speakers = speakers;
        this.speakerCategories = speakerCategories;
        this.sessionSpeakerJoins = sessionSpeakerJoins;
        this.nestedAgendaSessions = nestedAgendaSessions;
        this.parentAgendaSession = parentAgendaSession;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SessionWithFullDataDB)) {
            return false;
        } else {
            SessionWithFullDataDB that = (SessionWithFullDataDB)other;
            if (!Intrinsics.areEqual(this.session, that.session)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventDay, that.eventDay)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tickets, that.tickets)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mySession, that.mySession)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sessionAttendance, that.sessionAttendance)) {
                return false;
            } else if (!Intrinsics.areEqual(this.speakers, that.speakers)) {
                return false;
            } else if (!Intrinsics.areEqual(this.speakerCategories, that.speakerCategories)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sessionSpeakerJoins, that.sessionSpeakerJoins)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nestedAgendaSessions, that.nestedAgendaSessions)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.parentAgendaSession, that.parentAgendaSession);
            }
        }
    }

    /**
     * Applies the usual result = result * 31 + fieldHash fold over the ten fields in declaration
     * order, and each nullable field contributes 0 when null. result is reused as a scratch slot
     * for each field's own hash, while combined and then total carry the running sum.
     */
    public int hashCode() {
        int result = this.session.hashCode();
        int hash = (result * 31 + this.eventDay.hashCode()) * 31;
        List ticketList = this.tickets;
        result = ticketList.hashCode();
        int combined = hash + result;
        combined = combined * 31;
        MySessionDB mySessionValue = this.mySession;
        // parentHash starts at 0, so a null parent adds nothing to the final sum and needs no else
        // branch.
        int parentHash = 0;
        // Example: with no personal-session row this step adds 0, so the running value from the
        // ticket step, already multiplied by 31, passes through unchanged.
        if (mySessionValue == null) {
            result = 0;
        } else {
            result = mySessionValue.hashCode();
        }

        int total = combined + result;
        total = total * 31;
        SessionAttendanceDB attendance = this.sessionAttendance;
        if (attendance == null) {
            result = 0;
        } else {
            result = attendance.hashCode();
        }

        total += result;
        total *= 31;
        // The list variable is reused for the four nullable lists in turn: speakers, categories,
        // joins and nested sessions. Each is null-checked the same way before its hash is added.
        List list = this.speakers;
        if (list == null) {
            result = 0;
        } else {
            result = list.hashCode();
        }

        total += result;
        total *= 31;
        list = this.speakerCategories;
        if (list == null) {
            result = 0;
        } else {
            result = list.hashCode();
        }

        total += result;
        total *= 31;
        list = this.sessionSpeakerJoins;
        if (list == null) {
            result = 0;
        } else {
            result = list.hashCode();
        }

        total += result;
        total *= 31;
        list = this.nestedAgendaSessions;
        if (list == null) {
            result = 0;
        } else {
            result = list.hashCode();
        }

        total += result;
        total *= 31;
        SessionDB parent = this.parentAgendaSession;
        if (parent != null) {
            parentHash = parent.hashCode();
        }

        return total + parentHash;
    }

    @Override
    public String toString() {
        return "SessionWithFullDataDB(session=" + this.session + ", eventDay=" + this.eventDay + ", tickets=" + this.tickets + ", mySession=" + this.mySession + ", sessionAttendance=" + this.sessionAttendance + ", speakers=" + this.speakers + ", speakerCategories=" + this.speakerCategories + ", sessionSpeakerJoins=" + this.sessionSpeakerJoins + ", nestedAgendaSessions=" + this.nestedAgendaSessions + ", parentAgendaSession=" + this.parentAgendaSession + ")";
    }
}
