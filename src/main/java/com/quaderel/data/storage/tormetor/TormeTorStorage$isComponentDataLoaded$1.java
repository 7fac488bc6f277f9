package com.quaderel.data.storage.tormetor;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The component counts as loaded once at least one lead scan is stored for it. */
public final class TormeTorStorage$isComponentDataLoaded$1 implements Function1<List<?>, Boolean> {
    public static final TormeTorStorage$isComponentDataLoaded$1 INSTANCE = new TormeTorStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> rows) {
        return !rows.isEmpty();
    }
}
