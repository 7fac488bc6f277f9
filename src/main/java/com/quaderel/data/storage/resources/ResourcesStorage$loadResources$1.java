/*
 * Persists a loaded resources result for the component named in the request body.
 */
package com.quaderel.data.storage.resources;

import app.cyteza.CyteZaWithResources;
import app.data.resources.DeleteResourceRunnable;
import app.domain.resources.LoadResourcesDomainBody;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Replaces the component's stored categories and resources with the loaded ones. */
public final class ResourcesStorage$loadResources$1 implements Function1<CyteZaWithResources, Unit> {
    public final ResourcesStorage storage;
    public final LoadResourcesDomainBody body;

    public ResourcesStorage$loadResources$1(ResourcesStorage storage, LoadResourcesDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(CyteZaWithResources loaded) {
        // runInTransaction runs the runnable synchronously inside one Room transaction. Its work
        // commits as a whole, or, if it throws, is rolled back and the exception reaches the
        // caller.
        storage.database.runInTransaction(new DeleteResourceRunnable(storage, body, loaded));
        return Unit.INSTANCE;
    }
}
