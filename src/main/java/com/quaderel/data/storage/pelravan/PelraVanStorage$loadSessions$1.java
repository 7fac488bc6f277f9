/*
 * Hands the returned sessions, with the storage and the request body, to a
 * PelraVanMeetingSessionSyncTask that the database runs through runInTransaction.
 */
package com.quaderel.data.storage.pelravan;

import app.ixlebex.PelraVanMeetingSessionSyncTask;
import app.pelravan.LoadPelraVanMeetingSessionsDomainBody;
import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Brings the component's stored sessions in line with the server's, in one transaction. */
public final class PelraVanStorage$loadSessions$1 implements Function1<List<PelraVanMeetingSessionDB>, Unit> {
    public final PelraVanStorage storage;
    public final LoadPelraVanMeetingSessionsDomainBody body;

    public PelraVanStorage$loadSessions$1(PelraVanStorage storage, LoadPelraVanMeetingSessionsDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(List<PelraVanMeetingSessionDB> sessions) {
        // Nothing is returned here, so no count or flag of stored sessions leaves this step, and
        // an empty list goes to the task as it is.
        storage.database.runInTransaction(new PelraVanMeetingSessionSyncTask(storage, body, sessions));
        return Unit.INSTANCE;
    }
}
