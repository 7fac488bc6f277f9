/*
 * Maps whatever the previous reminder step emits to true and discards that value, so the use
 * case's result is a plain success flag; a failure upstream skips this map and arrives as an
 * error.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A reminder that was set or cancelled reports success. */
public final class SetReminderForAgendaSessionUseCase$execute$2 extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final SetReminderForAgendaSessionUseCase$execute$2 a = new SetReminderForAgendaSessionUseCase$execute$2();

    public SetReminderForAgendaSessionUseCase$execute$2() {
        super(1);
    }

    @Override
    public Boolean invoke(Object done) {
        return Boolean.TRUE;
    }
}
