/*
 * Builds the request for creating a form on the server from the locally edited form, and returns
 * the RestApiManager call as the next single in the chain.
 */
package com.quaderel.data.storage.tormetor;

import java.util.ArrayList;
import java.util.Collections;

import app.data.tormetor.TormeTorFormWithFields;
import app.tormetor.SaveTormeTorFormDomainBody;

import com.google.gson.Gson;
import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.model.tormetor.TormeTorFormRequestBody;

import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

/** Sends the form being edited to the server as a new form. */
public final class TormeTorStorage$createTormeTorForm$2 implements Function1<TormeTorFormWithFields, SingleSource> {
    public final TormeTorStorage storage;
    public final SaveTormeTorFormDomainBody body;

    public TormeTorStorage$createTormeTorForm$2(TormeTorStorage storage, SaveTormeTorFormDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public SingleSource invoke(TormeTorFormWithFields form) {
        // The cast to RestApiManager throws ClassCastException for any other restApi
        // implementation.
        return ((RestApiManager) storage.restApi).createTormeTorForm(body, toRequestBody(form));
    }

    /** The form's title, flag and order, its field ids, and the config built from its fields (by their order) as JSON. */
    public static TormeTorFormRequestBody toRequestBody(TormeTorFormWithFields form) {
        // Sorts the caller's field list in place, so the list must be mutable and stays reordered
        // afterwards. Integer.compare avoids the overflow that subtracting orders could cause.
        Collections.sort(form.fields, (a, b) -> Integer.compare(a.order, b.order));
        // Ids and config are both built after the sort, so they share one order; for example,
        // fields with orders 3, 1, 2 yield ids ordered 1, 2, 3.
        ArrayList<String> fieldIds = new ArrayList<>(form.fields.size());
        for (TormeTorFormFieldDB field : form.fields) {
            fieldIds.add(field.fieldId);
        }
        // A new Gson instance serializes the mapped config to a JSON string on each call.
        String formConfig = new Gson().toJson(DataModelMapper.INSTANCE.toCustomFormConfig(form.fields));
        return new TormeTorFormRequestBody(form.form.title, form.form.isDefault, fieldIds, formConfig, form.form.order);
    }
}
