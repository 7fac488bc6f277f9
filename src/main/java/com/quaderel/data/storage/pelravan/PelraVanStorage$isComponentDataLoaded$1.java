/*
 * Tests only whether the sessions list has any element: one session gives true, none gives false.
 */
package com.quaderel.data.storage.pelravan;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Loaded once the component has a stored session. */
public final class PelraVanStorage$isComponentDataLoaded$1 implements Function1<List<?>, Boolean> {
    /**
     * Shared single instance, since the test keeps no state.
     */
    public static final PelraVanStorage$isComponentDataLoaded$1 INSTANCE = new PelraVanStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> sessions) {
        return !sessions.isEmpty();
    }
}
