/*
 * Performs one local edit to the lead scan forms in the database, chosen by kind when call() runs.
 * Each branch casts target and payload to the types its kind expects, so a kind paired with the
 * wrong objects ends in a ClassCastException before anything is written. Drafts are reached
 * through the negated form id (kinds 7 and 8) and the form being edited through id 0 (kind 9);
 * callers pass the plain ids and these branches derive the stored keys.
 */
package app.common;

import app.pelravan.dao.RoomQueryHelpers;

import app.database.tormetor.TormeTorFormDao;
import app.tormetor.AddNewFieldToLeadFormDomainBody;
import app.tormetor.DeleteTormeTorDraftFormDomainBody;
import app.tormetor.DeleteTormeTorFormDomainBody;
import app.tormetor.SetTormeTorFormToEditDomainBody;

import com.quaderel.data.database.model.tormetor.TormeTorFormDB;
import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB;
import com.quaderel.data.storage.tormetor.TormeTorStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;
import com.quaderel.domain.forms.model.TormeTorFormFieldType;


import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The lead scan storage's local writes to its editable forms, run when the single they feed is
 * subscribed; kind picks the write (6 deletes a form kept only locally, 7 a draft, 8 adds a field,
 * 9 sets up the form being edited, 10 deletes a field). Kinds 6 to 9 return Unit, 10 the deleted
 * field id or null; kind 10 takes the field as target and the storage as payload.
 */
public final class ActionCallable extends KindCallable {

    public ActionCallable(int kind, Object target, Object payload) {
        super(kind, target, payload);
    }

    @Override
    public final Object call() {
        Object result;
        // Any kind other than 6 to 9 falls to the default branch, which reads target and payload
        // in the reverse roles.
        switch (kind) {
            case 6: {
                TormeTorStorage this$0 = (TormeTorStorage) target;
                DeleteTormeTorFormDomainBody domainBody = (DeleteTormeTorFormDomainBody) payload;

                // The Kotlin null checks throw before any DAO call, so a null argument leaves the
                // database unchanged.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(domainBody, "$domainBody");

                List<Integer> leadFormIds = CollectionsKt.listOf(Integer.valueOf(domainBody.leadFormId));

                this$0.tormeTorFormDao.deleteByIds(leadFormIds);
                result = Unit.INSTANCE;
                return result;
            }

            case 7: {
                TormeTorStorage this$0 = (TormeTorStorage) target;
                DeleteTormeTorDraftFormDomainBody domainBody = (DeleteTormeTorDraftFormDomainBody) payload;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(domainBody, "$domainBody");

                // A draft's row key is the negated form id, so a draft of form 15 is deleted as
                // row -15.
                List<Integer> draftFormIds = CollectionsKt.listOf(Integer.valueOf(-domainBody.tormeTorFormId));

                this$0.tormeTorFormDao.deleteByIds(draftFormIds);
                result = Unit.INSTANCE;
                return result;
            }

            case 8: {
                TormeTorStorage this$0 = (TormeTorStorage) target;
                AddNewFieldToLeadFormDomainBody domainBody = (AddNewFieldToLeadFormDomainBody) payload;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(domainBody, "$domainBody");

                // Math.random() lies in [0, 1), so the suffix runs from 0 to 99999; for example,
                // 0.123456 gives "field_12345".
                String fieldName = "field_" + (int) Math.floor(Math.random() * 100000);

                // The new field belongs to the draft row, found by the negated form id, and starts
                // as an empty text field at the requested order.
                TormeTorFormFieldDB tormeTorFormFieldDB = new TormeTorFormFieldDB(null, fieldName, -domainBody.formId, domainBody.order, "", TormeTorFormFieldType.TEXT);

                this$0.tormeTorFormFieldDao.insertIfMissing(tormeTorFormFieldDB);
                result = Unit.INSTANCE;
                return result;
            }

            case 9: {
                TormeTorStorage this$0 = (TormeTorStorage) target;
                SetTormeTorFormToEditDomainBody domainBody = (SetTormeTorFormToEditDomainBody) payload;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(domainBody, "$domainBody");

                // The form under edit always lives at id 0, so there is at most one at a time.
                Integer editedFormId = 0;
                List<Integer> tormeTorFormIds = CollectionsKt.listOf(editedFormId);

                TormeTorFormDao dao = this$0.tormeTorFormDao;
                // Deleting row 0 first clears whatever form was being edited before the fresh one
                // is inserted under the same id.
                dao.deleteByIds(tormeTorFormIds);
                ComponentDomainModel component = domainBody.component;

                Intrinsics.checkNotNullParameter(component, "component");
                TormeTorFormDB tormeTorFormDB = new TormeTorFormDB(editedFormId, component.id, 0, "", "{}", true, true, 0L, 0L);

                dao.insertIfMissing(tormeTorFormDB);
                result = Unit.INSTANCE;
                return result;
            }

            default: {
                CustomFormFieldDomainModel field = (CustomFormFieldDomainModel) target;
                TormeTorStorage this$0 = (TormeTorStorage) payload;

                Intrinsics.checkNotNullParameter(field, "$field");
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                Number fieldId = field.id;

                // A field with no id was never stored, so nothing is deleted and the single gets
                // null.
                if (fieldId == null) {
                    return null;
                }

                List<Integer> fieldIds = CollectionsKt.listOf(fieldId.intValue());

                // The helper completes the IN clause with the given ids, removing the one field
                // row; its id is then returned to the caller.
                RoomQueryHelpers.deleteByIds(this$0.tormeTorFormFieldDao.__db, "DELETE FROM lead_scan_form_fields WHERE lead_scan_form_field_id IN (", fieldIds);
                return fieldId;
            }
        }
    }
}
