/*
 * Store step of an interactive map load: hands the downloaded package and the load parameters to
 * InteractiveMapSyncTask and runs it inside one Room transaction.
 */
package com.quaderel.data.storage.interactivemap;

import app.interactivemap.InteractiveMapSyncTask;

import interactivemap2.InteractiveMapPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mapparams.InteractiveMapLoadParams;

/** Replaces the component's stored maps with the loaded ones, in one transaction. */
public final class InteractiveMapStorage$loadInteractiveMap$1 implements Function1<InteractiveMapPackage, Unit> {
    public final InteractiveMapStorage storage;
    public final InteractiveMapLoadParams params;

    public InteractiveMapStorage$loadInteractiveMap$1(InteractiveMapStorage storage, InteractiveMapLoadParams params) {
        this.storage = storage;
        this.params = params;
    }

    @Override
    public Unit invoke(InteractiveMapPackage changes) {
        // runInTransaction returns only after the task finishes, so the next step of the chain
        // sees the written maps. An exception from the task rolls the transaction back and
        // propagates.
        storage.roomDB.runInTransaction(new InteractiveMapSyncTask(storage, params, changes));
        return Unit.INSTANCE;
    }
}
