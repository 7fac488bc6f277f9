/*
 * Maps any value to true, so whatever the previous step emitted becomes a plain success flag.
 */
package com.quaderel.data.storage.agenda;

import kotlin.jvm.functions.Function1;

/** Reports the loaded rating, once stored, as done. */
public final class AgendaSessionRatingStorage$loadRatingForSession$2 implements Function1<Object, Boolean> {
    /**
     * One shared instance, because the function holds no state.
     */
    public static final AgendaSessionRatingStorage$loadRatingForSession$2 a = new AgendaSessionRatingStorage$loadRatingForSession$2();

    @Override
    public Boolean invoke(Object value) {
        return Boolean.TRUE;
    }
}
