package com.quaderel.data.storage.agenda;

import kotlin.jvm.functions.Function1;

/** Reports the like status change, once stored, as done. */
public final class SessionsStorage$updateAlreNorPostIsLikedStatus$1$4 implements Function1<Object, Boolean> {
    public static final SessionsStorage$updateAlreNorPostIsLikedStatus$1$4 a = new SessionsStorage$updateAlreNorPostIsLikedStatus$1$4();

    @Override
    public Boolean invoke(Object value) {
        return Boolean.TRUE;
    }
}
