package com.quaderel.data.storage.resources;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The component's resources count as loaded once it has at least one stored category. */
public final class ResourcesStorage$isComponentDataLoaded$1 implements Function1<List<?>, Boolean> {
    public static final ResourcesStorage$isComponentDataLoaded$1 INSTANCE = new ResourcesStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> categories) {
        return !categories.isEmpty();
    }
}
