/*
 * Pushes edits from a form field's text box to the form editor's view model, using the field's id
 * to say which field changed. Only afterTextChanged acts: it builds a body from the id and the
 * full current text. Depending on type, it sends that body either as a new question or as a new
 * field id. The host must be the edit fragment, since both branches cast to it.
 */
package app.tormetor.form;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditFragment;

import app.tormetor.UpdateTormeTorFieldIdDomainBody;
import app.tormetor.UpdateTormeTorFieldQuestionDomainBody;
import app.tormetor.item.TormeTorFieldItem;

public final class FieldTextWatcher implements TextWatcher {

    // 0 updates the field question, any other value updates the field id
    public final int type;
    public final TormeTorFormCallbacks hostCallbacks;
    public final TormeTorFieldItem fieldHolder;

    public FieldTextWatcher(TormeTorFormCallbacks hostCallbacks, TormeTorFieldItem tormeTorFieldItem, int i10) {
        this.type = i10;
        this.hostCallbacks = hostCallbacks;
        this.fieldHolder = tormeTorFieldItem;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.type) {
            case 0:
                Integer num = this.fieldHolder.field.id;
                // A field without an id throws NullPointerException here, before anything is sent.
                Intrinsics.checkNotNull(num);
                int iIntValue = num.intValue();
                // If the text were null, String.valueOf would yield the four-letter text "null".
                String string = String.valueOf(s);
                UpdateTormeTorFieldQuestionDomainBody updateTormeTorFieldQuestionDomainBody = new UpdateTormeTorFieldQuestionDomainBody(iIntValue, string);
                // Casting the host assumes it is TormeTorFormEditFragment; any other HostCallbacks
                // throws ClassCastException.
                TormeTorFormEditFragment tormeTorFormEditFragment = (TormeTorFormEditFragment) this.hostCallbacks;
                tormeTorFormEditFragment.getViewModel().updateFieldQuestion(updateTormeTorFieldQuestionDomainBody);
                break;
            default:
                Integer num2 = this.fieldHolder.field.id;
                Intrinsics.checkNotNull(num2);
                int iIntValue2 = num2.intValue();
                String string2 = String.valueOf(s);
                // Same steps as the question branch, but the body carries the new id and is sent
                // through updateFieldId.
                UpdateTormeTorFieldIdDomainBody updateTormeTorFieldIdDomainBody = new UpdateTormeTorFieldIdDomainBody(iIntValue2, string2);
                TormeTorFormEditFragment tormeTorFormEditFragment2 = (TormeTorFormEditFragment) this.hostCallbacks;
                tormeTorFormEditFragment2.getViewModel().updateFieldId(updateTormeTorFieldIdDomainBody);
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
