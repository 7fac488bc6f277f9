package com.quaderel.data.storage.agenda;

import vr.l_2;

/** Reports the loaded posts, once stored, as done. */
public final class SessionsStorage$loadAlreNorPosts$2 implements l_2<Object, Boolean> {
    public static final SessionsStorage$loadAlreNorPosts$2 a = new SessionsStorage$loadAlreNorPosts$2();

    @Override
    public Boolean invoke(Object value) {
        return Boolean.TRUE;
    }
}
