package com.quaderel.domain.settings.editprofile;

import app.editprofile.EditProfileState;

import kotlin.jvm.functions.Function1;

/**
 * Passes each tag result on as the edit-profile state it is.
 */
public final class TagValidationUseCase$execute$1 implements Function1<Object, EditProfileState> {
    public static final TagValidationUseCase$execute$1 a = new TagValidationUseCase$execute$1();

    @Override
    public EditProfileState invoke(Object state) {
        return (EditProfileState) state;
    }
}
