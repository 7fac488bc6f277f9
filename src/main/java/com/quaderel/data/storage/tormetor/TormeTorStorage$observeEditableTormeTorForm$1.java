/*
 * Given the current result for the editable copy, makes sure a copy exists and then switches to
 * watching it. The copy lives under the negated form id, in the same tables as the original. It is
 * built from a blocking read of the original and written in one transaction. When the original is
 * not stored, nothing is written.
 */
package com.quaderel.data.storage.tormetor;

import java.util.ArrayList;
import java.util.List;

import app.data.tormetor.TormeTorFormWithFields;
import app.tormetor.ObserveEditableLeadFormDomainBody;

import com.quaderel.data.database.model.tormetor.TormeTorFormDB;
import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB;

import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

/**
 * Watches the editable copy of the form, stored under the negated form id. When there is no copy
 * yet, the stored form and its fields are copied there first, as a draft.
 */
public final class TormeTorStorage$observeEditableTormeTorForm$1 implements Function1<List<TormeTorFormWithFields>, ObservableSource> {
    public final TormeTorStorage storage;
    public final ObserveEditableLeadFormDomainBody body;

    public TormeTorStorage$observeEditableTormeTorForm$1(TormeTorStorage storage, ObserveEditableLeadFormDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public ObservableSource invoke(List<TormeTorFormWithFields> editableCopies) {
        // For example, form 42 is edited as form -42.
        final int editableFormId = -body.tormeTorFormId;
        if (editableCopies.isEmpty()) {
            // blockingGet waits on the calling thread for this one-shot read, so the copy is
            // written before the observation below starts.
            List<TormeTorFormWithFields> stored = (List<TormeTorFormWithFields>) storage.tormeTorFormDao.observeFormByIdSingle(body.tormeTorFormId).blockingGet();
            if (!stored.isEmpty()) {
                TormeTorFormDB form = stored.get(0).form;
                // Copies every value of the original except the id, which becomes the negated one,
                // and the flag passed as true that marks the copy as a draft.
                final TormeTorFormDB copy = new TormeTorFormDB(editableFormId, form.componentId, form.order, form.title, form.formConfig, form.isDefault, true, form.createdAtTimestamp, form.updatedAtTimestamp);
                final ArrayList<TormeTorFormFieldDB> fieldCopies = new ArrayList<>();
                for (TormeTorFormFieldDB field : stored.get(0).fields) {
                    // The row id is left null rather than copied, so the copies do not reuse the
                    // ids of the original field rows. Each copy points at the negated form id.
                    fieldCopies.add(new TormeTorFormFieldDB(null, field.fieldId, editableFormId, field.order, field.label, field.type));
                }
                // The form and its fields go in one transaction, so either both land or neither
                // does.
                storage.database.runInTransaction(() -> {
                    storage.tormeTorFormDao.insertIfMissing(copy);
                    storage.tormeTorFormFieldDao.insertNewEntities(fieldCopies);
                });
            }
        }
        // Returned in every case. When the original was missing, this query emits empty results
        // until a copy appears.
        return storage.tormeTorFormDao.observeFormById(editableFormId);
    }
}
