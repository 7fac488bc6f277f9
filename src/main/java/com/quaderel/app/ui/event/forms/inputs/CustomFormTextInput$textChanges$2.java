/*
 * The first answer comes from the edit text itself, not from the field's stored value, and the
 * field id is read from the config on each change.
 */
package com.quaderel.app.ui.event.forms.inputs;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.quaderel.app.ui.widget.edittext.EditTextOnBackEvent;
import com.quaderel.viamedica.R;

import events.ChangeStream;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/** Builds the text input's answers: (field id, text) on every change, starting with the current text. */
final class CustomFormTextInput$textChanges$2 implements Function0<ChangeStream> {

    private final CustomFormTextInput input;

    CustomFormTextInput$textChanges$2(CustomFormTextInput input) {
        this.input = input;
    }

    @Override
    public ChangeStream invoke() {
        // The cached edit text is read once per invoke; each subscription to the stream watches
        // that same view.
        EditTextOnBackEvent editText = (EditTextOnBackEvent) input.findCachedViewById(R.id.custom_form_text_input);
        return new ChangeStream(RxTextView.textChanges(editText)
                .map(text -> new Pair<>(input.getFieldConfig().fieldId, text.toString())));
    }
}
