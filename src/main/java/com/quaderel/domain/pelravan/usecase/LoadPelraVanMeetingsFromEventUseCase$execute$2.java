package com.quaderel.domain.pelravan.usecase;

import vr.l_2;

/** A load that got through every component reports success. */
public final class LoadPelraVanMeetingsFromEventUseCase$execute$2 implements l_2<Object, Boolean> {
    public static final LoadPelraVanMeetingsFromEventUseCase$execute$2 a = new LoadPelraVanMeetingsFromEventUseCase$execute$2();

    @Override
    public Boolean invoke(Object loaded) {
        return Boolean.TRUE;
    }
}
