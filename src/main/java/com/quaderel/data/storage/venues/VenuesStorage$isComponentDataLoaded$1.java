package com.quaderel.data.storage.venues;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The component's venues count as loaded once it has at least one stored category. */
public final class VenuesStorage$isComponentDataLoaded$1 implements Function1<List<?>, Boolean> {
    public static final VenuesStorage$isComponentDataLoaded$1 INSTANCE = new VenuesStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> categories) {
        return !categories.isEmpty();
    }
}
