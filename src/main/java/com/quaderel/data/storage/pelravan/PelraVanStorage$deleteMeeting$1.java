/*
 * Deletes the meeting named in the request body through meetingDao when invoked with the server's
 * Boolean answer.
 */
package com.quaderel.data.storage.pelravan;

import app.pelravan.DeletePelraVanMeetingDomainBody;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Removes the deleted meeting from the stored ones. */
public final class PelraVanStorage$deleteMeeting$1 implements Function1<Boolean, Unit> {
    public final PelraVanStorage storage;
    public final DeletePelraVanMeetingDomainBody body;

    public PelraVanStorage$deleteMeeting$1(PelraVanStorage storage, DeletePelraVanMeetingDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(Boolean deleted) {
        // The id comes from the body, not from the Boolean answer, and is wrapped in a one-element
        // list because deleteByIds takes a list.
        storage.meetingDao.deleteByIds(Collections.singletonList(body.meetingId));
        return Unit.INSTANCE;
    }
}
