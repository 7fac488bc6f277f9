package com.quaderel.domain.settings.editprofile;

import app.editprofile.EditProfileState;
import app.editprofile.TagInvalid;
import app.editprofile.TagValid;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function1;

/**
 * Checks the typed tag against the available tags: a text that starts some tag's name (an empty
 * one too) is valid, any other text is invalid and carries its longest part that still starts a
 * tag's name.
 */
public final class TagValidationUseCase$verifyTag$1$1 implements Function1<Object, ObservableSource> {
    public final TagValidationUseCase useCase;

    public TagValidationUseCase$verifyTag$1$1(TagValidationUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public ObservableSource invoke(Object value) {
        String tag = value.toString();
        EditProfileState state;
        if (useCase.containsTag(tag)) {
            state = new TagValid(tag);
        } else {
            String valid = tag;
            while (!valid.isEmpty() && !useCase.containsTag(valid)) {
                valid = valid.substring(0, valid.length() - 1);
            }
            state = new TagInvalid(valid);
        }
        return Observable.just(state);
    }
}
