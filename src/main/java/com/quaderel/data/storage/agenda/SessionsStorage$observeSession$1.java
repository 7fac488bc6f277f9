package com.quaderel.data.storage.agenda;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Passes on only the emissions in which the session is stored. */
public final class SessionsStorage$observeSession$1 implements Function1<List<?>, Boolean> {
    public static final SessionsStorage$observeSession$1 a = new SessionsStorage$observeSession$1();

    @Override
    public Boolean invoke(List<?> value) {
        return !value.isEmpty();
    }
}
