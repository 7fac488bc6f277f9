/*
 * Storing step of a form delete: removes the form whose id is the body's leadFormId from the form
 * table, then the fields stored under that form id from the field table.
 */
package com.quaderel.data.storage.tormetor;

import java.util.Collections;
import java.util.List;

import app.tormetor.DeleteTormeTorFormDomainBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Removes the deleted form and its fields from the stored forms. */
public final class TormeTorStorage$deleteTormeTorForm$3 implements Function1<Boolean, Unit> {
    public final TormeTorStorage storage;
    public final DeleteTormeTorFormDomainBody body;

    public TormeTorStorage$deleteTormeTorForm$3(TormeTorStorage storage, DeleteTormeTorFormDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(Boolean deleted) {
        // Wrapped in a one-element list because both DAO calls take a list of ids.
        List<Integer> formIds = Collections.singletonList(body.leadFormId);
        storage.tormeTorFormDao.deleteByIds(formIds);
        storage.tormeTorFormFieldDao.deleteByFormIds(formIds);
        return Unit.INSTANCE;
    }
}
