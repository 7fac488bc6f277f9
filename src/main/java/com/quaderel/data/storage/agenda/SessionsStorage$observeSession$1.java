package com.quaderel.data.storage.agenda;

import java.util.List;

import vr.l_2;

/** Passes on only the emissions in which the session is stored. */
public final class SessionsStorage$observeSession$1 implements l_2<List<?>, Boolean> {
    public static final SessionsStorage$observeSession$1 a = new SessionsStorage$observeSession$1();

    @Override
    public Boolean invoke(List<?> value) {
        return !value.isEmpty();
    }
}
