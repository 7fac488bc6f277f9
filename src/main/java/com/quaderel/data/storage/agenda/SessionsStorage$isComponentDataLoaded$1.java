package com.quaderel.data.storage.agenda;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The agenda component counts as loaded once it has at least one stored session. */
public final class SessionsStorage$isComponentDataLoaded$1 implements Function1<List<?>, Boolean> {
    public static final SessionsStorage$isComponentDataLoaded$1 a = new SessionsStorage$isComponentDataLoaded$1();

    @Override
    public Boolean invoke(List<?> value) {
        return !value.isEmpty();
    }
}
