package com.quaderel.data.storage.agenda;

import vr.l_2;

/** Reports the like status change, once stored, as done. */
public final class SessionsStorage$updateAlreNorPostIsLikedStatus$1$4 implements l_2<Object, Boolean> {
    public static final SessionsStorage$updateAlreNorPostIsLikedStatus$1$4 a = new SessionsStorage$updateAlreNorPostIsLikedStatus$1$4();

    @Override
    public Boolean invoke(Object value) {
        return Boolean.TRUE;
    }
}
