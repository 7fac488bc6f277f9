/*
 * Hands the filter model to a DeleteFilterRunnable, together with the storage and the component id
 * from the load input, and runs it through the database's runInTransaction.
 */
package com.quaderel.data.storage.pelravan;

import app.ixlebex.DeleteFilterRunnable;
import app.syveno.LoadPelraVanFiltersInput;
import business.matching.models.PelraVanFilterGroupsInsertModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Replaces the component's stored filter groups and tags with the returned ones, in one transaction. */
public final class PelraVanStorage$loadFilters$1 implements Function1<PelraVanFilterGroupsInsertModel, Unit> {
    public final PelraVanStorage storage;
    public final LoadPelraVanFiltersInput input;

    public PelraVanStorage$loadFilters$1(PelraVanStorage storage, LoadPelraVanFiltersInput input) {
        this.storage = storage;
        this.input = input;
    }

    @Override
    public Unit invoke(PelraVanFilterGroupsInsertModel filters) {
        // Only input.componentId is read; the method returns Unit, so it yields no success value
        // itself.
        storage.database.runInTransaction(new DeleteFilterRunnable(storage, input.componentId, filters));
        return Unit.INSTANCE;
    }
}
