package com.quaderel.domain.pelravan.usecase;

import kotlin.jvm.functions.Function1;

/** A load that got through its reminders reports success. */
public final class LoadPelraVanMeetingsUseCase$execute$2 implements Function1<Object, Boolean> {
    public static final LoadPelraVanMeetingsUseCase$execute$2 a = new LoadPelraVanMeetingsUseCase$execute$2();

    @Override
    public Boolean invoke(Object meetingChanges) {
        return Boolean.TRUE;
    }
}
