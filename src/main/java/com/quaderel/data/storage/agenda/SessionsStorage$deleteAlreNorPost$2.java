package com.quaderel.data.storage.agenda;

import kotlin.jvm.functions.Function1;

/** Reports the deleted post, once stored, as done. */
public final class SessionsStorage$deleteAlreNorPost$2 implements Function1<Object, Boolean> {
    public static final SessionsStorage$deleteAlreNorPost$2 a = new SessionsStorage$deleteAlreNorPost$2();

    @Override
    public Boolean invoke(Object value) {
        return Boolean.TRUE;
    }
}
