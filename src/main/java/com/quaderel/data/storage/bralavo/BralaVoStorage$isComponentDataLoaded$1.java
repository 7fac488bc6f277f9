package com.quaderel.data.storage.bralavo;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The component counts as loaded once at least one of its channels is stored. */
public final class BralaVoStorage$isComponentDataLoaded$1 implements Function1<List<?>, Boolean> {
    public static final BralaVoStorage$isComponentDataLoaded$1 a = new BralaVoStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> channels) {
        return !channels.isEmpty();
    }
}
