package com.quaderel.app.ui.event.forms.inputs;

import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;

import events.ChangeStream;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/** An information field takes no answer: it gives its own value once ("" when it has none). */
final class CustomFormInformationInput$textChanges$2 implements Function0<ChangeStream> {

    private final CustomFormInformationInput input;

    CustomFormInformationInput$textChanges$2(CustomFormInformationInput input) {
        this.input = input;
    }

    @Override
    public ChangeStream invoke() {
        return new ChangeStream(Observable.fromCallable(() -> {
            CustomFormFieldDomainModel config = input.getFieldConfig();
            return new Pair<>(config.fieldId, config.value != null ? config.value : "");
        }));
    }
}
