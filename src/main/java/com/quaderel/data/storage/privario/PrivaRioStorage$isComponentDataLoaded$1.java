/*
 * Decides from the stored photo list whether the component's photo data is loaded; any non-empty
 * list counts, so a single stored photo is enough.
 */
package com.quaderel.data.storage.privario;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Loaded once the component has a stored photo. */
public final class PrivaRioStorage$isComponentDataLoaded$1 implements Function1<List<?>, Boolean> {
    public static final PrivaRioStorage$isComponentDataLoaded$1 INSTANCE = new PrivaRioStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> photos) {
        return !photos.isEmpty();
    }
}
