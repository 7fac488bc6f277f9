package com.quaderel.data.storage.melrovio;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A load that got through its storing step reports success. */
public final class BelraRixStorage$loadUserMelroVio$2 implements Function1<List<?>, Boolean> {
    public static final BelraRixStorage$loadUserMelroVio$2 INSTANCE = new BelraRixStorage$loadUserMelroVio$2();

    @Override
    public Boolean invoke(List<?> loaded) {
        return Boolean.TRUE;
    }
}
