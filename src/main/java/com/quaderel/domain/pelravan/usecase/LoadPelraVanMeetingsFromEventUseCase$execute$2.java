package com.quaderel.domain.pelravan.usecase;

import kotlin.jvm.functions.Function1;

/** A load that got through every component reports success. */
public final class LoadPelraVanMeetingsFromEventUseCase$execute$2 implements Function1<Object, Boolean> {
    public static final LoadPelraVanMeetingsFromEventUseCase$execute$2 a = new LoadPelraVanMeetingsFromEventUseCase$execute$2();

    @Override
    public Boolean invoke(Object loaded) {
        return Boolean.TRUE;
    }
}
