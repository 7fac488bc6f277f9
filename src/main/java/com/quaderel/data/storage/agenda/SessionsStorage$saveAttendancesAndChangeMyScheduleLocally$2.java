package com.quaderel.data.storage.agenda;

import app.schedule.ChangeMyScheduleDomainBody;

import java.util.List;

import vr.l_2;

/** Once stored, passes on the attendance changes that were applied. */
public final class SessionsStorage$saveAttendancesAndChangeMyScheduleLocally$2 implements l_2<Object, List> {
    public final SessionsStorage this$0;
    public final ChangeMyScheduleDomainBody $argument;

    public SessionsStorage$saveAttendancesAndChangeMyScheduleLocally$2(SessionsStorage storage, ChangeMyScheduleDomainBody argument) {
        this.this$0 = storage;
        this.$argument = argument;
    }

    @Override
    public List invoke(Object unit) {
        return $argument.attendances;
    }
}
