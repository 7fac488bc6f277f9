/*
 * invoke looks up the rating bar inside the stars layout and returns one stream. Each subscription
 * sets the bar's change listener again, replacing any earlier one.
 */
package com.quaderel.app.ui.event.forms.inputs;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;
import com.quaderel.viamedica.R;

import events.ChangeStream;
import io.reactivex.Observable;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Builds the stars field's answers: (field id, number of stars) on every change, starting with the
 * field's own value (blank when it has none).
 */
final class CustomFormStarsInput$textChanges$2 implements Function0<ChangeStream> {

    private final CustomFormStarsInput input;

    CustomFormStarsInput$textChanges$2(CustomFormStarsInput input) {
        this.input = input;
    }

    @Override
    public ChangeStream invoke() {
        SimpleRatingBar ratingBar = input.findCachedViewById(R.id.layout_custom_form_stars_rating_view).findViewById(R.id.stars_rating_simple_rating_bar);
        Observable<Pair<String, String>> ratings = Observable.create(emitter -> ratingBar.setOnRatingBarChangeListener(
                rating -> emitter.onNext(new Pair<>(input.getFieldConfig().fieldId, String.valueOf((int) rating)))));
        // defer reads the field config at subscription time, so the first answer is the value held
        // then, not when invoke ran.
        return new ChangeStream(Observable.defer(() -> {
            CustomFormFieldDomainModel config = input.getFieldConfig();
            return ratings.startWith(new Pair<>(config.fieldId, config.value != null ? config.value : ""));
        }));
    }
}
