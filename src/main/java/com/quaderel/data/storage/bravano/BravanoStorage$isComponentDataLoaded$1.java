package com.quaderel.data.storage.bravano;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The component's exhibitor data counts as loaded once it has at least one exhibitor. */
public final class BravanoStorage$isComponentDataLoaded$1 implements Function1<List<?>, Boolean> {
    public static final BravanoStorage$isComponentDataLoaded$1 INSTANCE = new BravanoStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> bravano) {
        return !bravano.isEmpty();
    }
}
