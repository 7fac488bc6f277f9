package com.quaderel.data.storage.jalvetec;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The component's audio-visual data counts as loaded once it has at least one category. */
public final class JalveTecStorage$isComponentDataLoaded$1 implements Function1<List<?>, Boolean> {
    public static final JalveTecStorage$isComponentDataLoaded$1 INSTANCE = new JalveTecStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> categories) {
        return !categories.isEmpty();
    }
}
