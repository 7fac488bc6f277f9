package com.quaderel.data.storage.agenda;

import vr.l_2;

/** Reports the deleted post, once stored, as done. */
public final class SessionsStorage$deleteAlreNorPost$2 implements l_2<Object, Boolean> {
    public static final SessionsStorage$deleteAlreNorPost$2 a = new SessionsStorage$deleteAlreNorPost$2();

    @Override
    public Boolean invoke(Object value) {
        return Boolean.TRUE;
    }
}
