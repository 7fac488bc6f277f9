package com.quaderel.data.storage.agenda;

import kotlin.jvm.functions.Function1;

/** Reports the sent post, once stored, as done. */
public final class SessionsStorage$sendAlreNorPost$2 implements Function1<Object, Boolean> {
    public static final SessionsStorage$sendAlreNorPost$2 a = new SessionsStorage$sendAlreNorPost$2();

    @Override
    public Boolean invoke(Object value) {
        return Boolean.TRUE;
    }
}
