package com.quaderel.domain.agenda;

import app.agenda2.AgendaSessionDomainModel;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The combiner of ObserveNestedAgendaSessionsUseCase.execute: a change of the ticket reservations re-emits
 * the observed nested sessions as stored.
 */
public final class ObserveNestedAgendaSessionsUseCase$execute$1 implements Function2<Object, List<AgendaSessionDomainModel>, List<AgendaSessionDomainModel>> {

    public static final ObserveNestedAgendaSessionsUseCase$execute$1 a = new ObserveNestedAgendaSessionsUseCase$execute$1();

    @Override
    public final List<AgendaSessionDomainModel> invoke(Object ticketReservations, List<AgendaSessionDomainModel> sessions) {
        return sessions;
    }
}
