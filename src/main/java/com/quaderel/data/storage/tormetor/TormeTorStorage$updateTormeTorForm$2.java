/*
 * Turns the editable copy into the update request. toRequestBody of the createTormeTorForm step
 * converts the form with its fields, and the result is sent with the update body through
 * RestApiManager.
 */
package com.quaderel.data.storage.tormetor;

import app.data.tormetor.TormeTorFormWithFields;
import app.tormetor.UpdateTormeTorFormDomainBody;

import com.quaderel.data.rest.RestApiManager;

import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

/** Sends the editable copy to the server as the form's new content. */
public final class TormeTorStorage$updateTormeTorForm$2 implements Function1<TormeTorFormWithFields, SingleSource> {
    public final TormeTorStorage storage;
    public final UpdateTormeTorFormDomainBody body;

    public TormeTorStorage$updateTormeTorForm$2(TormeTorStorage storage, UpdateTormeTorFormDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public SingleSource invoke(TormeTorFormWithFields form) {
        // restApi is cast to RestApiManager, so any other type held in that field fails here with
        // a ClassCastException.
        return ((RestApiManager) storage.restApi).updateTormeTorForm(body, TormeTorStorage$createTormeTorForm$2.toRequestBody(form));
    }
}
