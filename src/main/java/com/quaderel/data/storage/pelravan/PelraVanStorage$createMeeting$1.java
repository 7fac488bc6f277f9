/*
 * Writes the server's reply by running a PelraVanRefreshTask through the storage's database,
 * returning Unit.
 */
package com.quaderel.data.storage.pelravan;

import app.ixlebex.PelraVanRefreshTask;
import business.matching.models.PelraVanMeetingsWithUsers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the meeting the server returned, with its users, in one transaction. */
public final class PelraVanStorage$createMeeting$1 implements Function1<PelraVanMeetingsWithUsers, Unit> {
    public final PelraVanStorage storage;

    public PelraVanStorage$createMeeting$1(PelraVanStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(PelraVanMeetingsWithUsers meetingsWithUsers) {
        // The task's last argument is 1 here; the accept, reject and reschedule steps pass 0, 2
        // and 3 to the same task.
        storage.database.runInTransaction(new PelraVanRefreshTask(storage, meetingsWithUsers, 1));
        return Unit.INSTANCE;
    }
}
