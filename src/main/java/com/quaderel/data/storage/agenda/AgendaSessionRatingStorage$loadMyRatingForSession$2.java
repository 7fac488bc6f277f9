package com.quaderel.data.storage.agenda;

import kotlin.jvm.functions.Function1;

/** Reports the loaded rating answers, once stored, as done. */
public final class AgendaSessionRatingStorage$loadMyRatingForSession$2 implements Function1<Object, Boolean> {
    public static final AgendaSessionRatingStorage$loadMyRatingForSession$2 a = new AgendaSessionRatingStorage$loadMyRatingForSession$2();

    @Override
    public Boolean invoke(Object value) {
        return Boolean.TRUE;
    }
}
