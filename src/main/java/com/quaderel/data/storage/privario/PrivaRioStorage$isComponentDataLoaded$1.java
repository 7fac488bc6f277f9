package com.quaderel.data.storage.privario;

import java.util.List;

import vr.l_2;

/** Loaded once the component has a stored photo. */
public final class PrivaRioStorage$isComponentDataLoaded$1 implements l_2<List<?>, Boolean> {
    public static final PrivaRioStorage$isComponentDataLoaded$1 INSTANCE = new PrivaRioStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> photos) {
        return !photos.isEmpty();
    }
}
