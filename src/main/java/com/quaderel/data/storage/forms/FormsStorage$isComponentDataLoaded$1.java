package com.quaderel.data.storage.forms;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The component's forms count as loaded once at least one form is stored for it. */
public final class FormsStorage$isComponentDataLoaded$1 implements Function1<List<?>, Boolean> {
    public static final FormsStorage$isComponentDataLoaded$1 INSTANCE = new FormsStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> forms) {
        return !forms.isEmpty();
    }
}
