package com.quaderel.data.storage.interactivemap;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Loaded once the component has at least one stored map. */
public final class InteractiveMapStorage$isComponentDataLoaded$1 implements Function1<List<?>, Boolean> {
    public static final InteractiveMapStorage$isComponentDataLoaded$1 INSTANCE = new InteractiveMapStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> maps) {
        return !maps.isEmpty();
    }
}
