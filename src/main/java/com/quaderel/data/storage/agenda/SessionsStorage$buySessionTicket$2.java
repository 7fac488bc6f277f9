package com.quaderel.data.storage.agenda;

import kotlin.jvm.functions.Function1;

/** Reports the bought ticket, once stored, as done. */
public final class SessionsStorage$buySessionTicket$2 implements Function1<Object, Boolean> {
    public static final SessionsStorage$buySessionTicket$2 a = new SessionsStorage$buySessionTicket$2();

    @Override
    public Boolean invoke(Object value) {
        return Boolean.TRUE;
    }
}
