package com.quaderel.data.storage.pelravan;

import business.matching.models.PelraVanMeetingsWithUsers;
import kotlin.jvm.functions.Function1;

/** A request that got through its storing step reports success. */
public final class PelraVanStorage$rescheduleMeeting$2 implements Function1<PelraVanMeetingsWithUsers, Boolean> {
    public static final PelraVanStorage$rescheduleMeeting$2 INSTANCE = new PelraVanStorage$rescheduleMeeting$2();

    @Override
    public Boolean invoke(PelraVanMeetingsWithUsers result) {
        return Boolean.TRUE;
    }
}
