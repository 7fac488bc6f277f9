/*
 * Validates a tag entered by the user against a tag list supplied with each call. execute stores
 * that list and composes the input with the kind 1 ValidationFunction, which flatMaps values
 * through this instance, then maps each result with a shared singleton function.
 */
package com.quaderel.domain.settings.editprofile;

import io.reactivex.internal.operators.observable.ObservableMap;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

import app.editprofile.ProfileMappingFunction;
import app.editprofile.ProfileTagWithEvent;

public final class TagValidationUseCase {
    public final ValidationFunction validator;
    public List tagList;

    public TagValidationUseCase() {
        validator = new ValidationFunction(this, 1);
    }

    public final Observable execute(Observable tagToValidate, List tagList) {
        Intrinsics.checkNotNullParameter(tagToValidate, "tagToValidate");
        Intrinsics.checkNotNullParameter(tagList, "tagList");
        // Stored before compose so the verify step, which holds this instance, checks against the
        // list given in this call.
        this.tagList = tagList;

        Observable completable = tagToValidate.compose(validator);
        Observable observable = new ObservableMap(completable, new ProfileMappingFunction(
                10,
                TagValidationUseCase$execute$1.a
        ));

        return observable;
    }

    /**
     * A case-insensitive prefix match on each tag's name; tagList is null until execute has run,
     * and its elements must be ProfileTagWithEvent.
     */
    public final boolean containsTag(String tag) {
        for (ProfileTagWithEvent profileTagWithEvent : (List<ProfileTagWithEvent>) tagList) {
            if (StringsKt.startsWith(profileTagWithEvent.tag.getName(), tag, true)) {
                return true;
            }
        }
        return false;
    }
}
