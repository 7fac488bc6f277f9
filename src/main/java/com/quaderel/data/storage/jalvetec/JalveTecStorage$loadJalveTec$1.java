/*
 * Store step of the audio-visual load: runs ComponentJalveTecDeleter with the request body and the
 * loaded categories inside one transaction on the storage's Room database.
 */
package com.quaderel.data.storage.jalvetec;

import app.galritec.ComponentJalveTecDeleter;
import app.model.jalvetec.JalveTecCategoriesWithJalveTec;

import jalvetec.usecases.LoadJalveTecDomainBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Replaces the component's stored categories and audio visuals with the loaded ones, in one transaction. */
public final class JalveTecStorage$loadJalveTec$1 implements Function1<JalveTecCategoriesWithJalveTec, Unit> {
    public final JalveTecStorage storage;
    public final LoadJalveTecDomainBody body;

    public JalveTecStorage$loadJalveTec$1(JalveTecStorage storage, LoadJalveTecDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(JalveTecCategoriesWithJalveTec loaded) {
        // The task's writes commit together, or roll back together if it throws. The call returns
        // only once they are done, so the next step sees the stored result.
        storage.database.runInTransaction(new ComponentJalveTecDeleter(storage, body, loaded));
        return Unit.INSTANCE;
    }
}
