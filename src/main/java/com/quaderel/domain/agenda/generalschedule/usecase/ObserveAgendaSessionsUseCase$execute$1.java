package com.quaderel.domain.agenda.generalschedule.usecase;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The combiner of ObserveAgendaSessionsUseCase.execute: a change of the ticket reservations re-emits
 * the observed agenda sessions as stored.
 */
public final class ObserveAgendaSessionsUseCase$execute$1 implements Function2<Object, List<Object>, List<Object>> {

    public static final ObserveAgendaSessionsUseCase$execute$1 a = new ObserveAgendaSessionsUseCase$execute$1();

    @Override
    public final List<Object> invoke(Object ticketReservations, List<Object> sessions) {
        return sessions;
    }
}
