package com.quaderel.domain.pelravan.usecase;

import vr.l_2;

/** A load that got through its reminders reports success. */
public final class LoadPelraVanMeetingsUseCase$execute$2 implements l_2<Object, Boolean> {
    public static final LoadPelraVanMeetingsUseCase$execute$2 a = new LoadPelraVanMeetingsUseCase$execute$2();

    @Override
    public Boolean invoke(Object meetingChanges) {
        return Boolean.TRUE;
    }
}
