/*
 * Stores a meetings reply through a PelraVanMeetingSyncTask run by the database's
 * runInTransaction, and returns the MeetingChange list handed to that task.
 */
package com.quaderel.data.storage.pelravan;

import app.ixlebex.PelraVanMeetingSyncTask;
import app.pelravan.LoadPelraVanMeetingsDomainBody;
import app.schedule.models.MeetingChange;
import business.matching.models.PelraVanMeetingsWithUsers;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Stores the server's meetings of the component in one transaction and gives the reminder changes that follow from them. */
public final class PelraVanStorage$loadMeetings$1 implements Function1<Object, List<MeetingChange>> {
    public final PelraVanStorage storage;
    public final LoadPelraVanMeetingsDomainBody body;

    public PelraVanStorage$loadMeetings$1(PelraVanStorage storage, LoadPelraVanMeetingsDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public List<MeetingChange> invoke(Object meetingsWithUsers) {
        // The list starts empty and is returned only after runInTransaction comes back, so it
        // holds whatever the task added by then, or nothing.
        ArrayList<MeetingChange> meetingReminderUpdates = new ArrayList<>();
        // The argument arrives as Object and is cast to PelraVanMeetingsWithUsers, so any other
        // type throws ClassCastException.
        storage.database.runInTransaction(new PelraVanMeetingSyncTask(storage, body, (PelraVanMeetingsWithUsers) meetingsWithUsers, meetingReminderUpdates));
        return meetingReminderUpdates;
    }
}
