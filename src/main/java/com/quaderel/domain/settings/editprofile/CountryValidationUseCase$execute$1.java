package com.quaderel.domain.settings.editprofile;

import app.editprofile.EditProfileState;

import kotlin.jvm.functions.Function1;

/**
 * Reports each country result to the callback and passes it on.
 */
public final class CountryValidationUseCase$execute$1 implements Function1<EditProfileState, EditProfileState> {
    public final Function1 $callback;

    public CountryValidationUseCase$execute$1(Function1 callback) {
        this.$callback = callback;
    }

    @Override
    public EditProfileState invoke(EditProfileState state) {
        $callback.invoke(state);
        return state;
    }
}
