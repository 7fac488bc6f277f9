package com.quaderel.data.storage.agenda;

import kotlin.jvm.functions.Function1;

/** Reports the loaded posts, once stored, as done. */
public final class SessionsStorage$loadAlreNorPosts$2 implements Function1<Object, Boolean> {
    public static final SessionsStorage$loadAlreNorPosts$2 a = new SessionsStorage$loadAlreNorPosts$2();

    @Override
    public Boolean invoke(Object value) {
        return Boolean.TRUE;
    }
}
