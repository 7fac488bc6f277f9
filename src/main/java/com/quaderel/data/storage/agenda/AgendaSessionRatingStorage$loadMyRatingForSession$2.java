package com.quaderel.data.storage.agenda;

import vr.l_2;

/** Reports the loaded rating answers, once stored, as done. */
public final class AgendaSessionRatingStorage$loadMyRatingForSession$2 implements l_2<Object, Boolean> {
    public static final AgendaSessionRatingStorage$loadMyRatingForSession$2 a = new AgendaSessionRatingStorage$loadMyRatingForSession$2();

    @Override
    public Boolean invoke(Object value) {
        return Boolean.TRUE;
    }
}
