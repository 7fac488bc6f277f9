package com.quaderel.app.ui.event.forms.inputs;

import com.quaderel.app.ui.widget.common.MeetingCheckboxView;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;
import com.quaderel.viamedica.R;

import events.ChangeStream;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builds the checkbox's answers: (field id, "true", or "" while unticked, which the forms' required
 * check takes as blank) on every toggle, starting with the field's own value.
 */
final class CustomFormCheckboxInput$textChanges$2 implements Function0<ChangeStream> {

    private final CustomFormCheckboxInput input;

    CustomFormCheckboxInput$textChanges$2(CustomFormCheckboxInput input) {
        this.input = input;
    }

    @Override
    public ChangeStream invoke() {
        MeetingCheckboxView checkbox = (MeetingCheckboxView) input.findCachedViewById(R.id.custom_form_checkbox_checkbox);
        Observable<Pair<String, String>> toggles = Observable.create(emitter -> checkbox.setOnCheckedChangeListener(checked -> {
            emitter.onNext(new Pair<>(input.getFieldConfig().fieldId, checked ? "true" : ""));
            return Unit.INSTANCE;
        }));
        return new ChangeStream(Observable.defer(() -> {
            CustomFormFieldDomainModel config = input.getFieldConfig();
            return toggles.startWith(new Pair<>(config.fieldId, "true".equals(config.value) ? "true" : ""));
        }));
    }
}
