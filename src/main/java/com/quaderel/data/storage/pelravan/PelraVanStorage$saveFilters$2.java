package com.quaderel.data.storage.pelravan;

import business.matching.models.PelraVanFilterGroupsInsertModel;
import kotlin.jvm.functions.Function1;

/** A request that got through its storing step reports success. */
public final class PelraVanStorage$saveFilters$2 implements Function1<PelraVanFilterGroupsInsertModel, Boolean> {
    public static final PelraVanStorage$saveFilters$2 INSTANCE = new PelraVanStorage$saveFilters$2();

    @Override
    public Boolean invoke(PelraVanFilterGroupsInsertModel result) {
        return Boolean.TRUE;
    }
}
