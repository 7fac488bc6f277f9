package com.quaderel.domain.agenda;

import app.agenda2.AgendaSessionDomainModel;

import kotlin.jvm.functions.Function2;

/**
 * The combiner of ObserveSessionUseCase.execute: a change of the ticket reservations re-emits
 * the observed session as stored.
 */
public final class ObserveSessionUseCase$execute$1 implements Function2<Object, AgendaSessionDomainModel, AgendaSessionDomainModel> {

    public static final ObserveSessionUseCase$execute$1 a = new ObserveSessionUseCase$execute$1();

    @Override
    public final AgendaSessionDomainModel invoke(Object ticketReservations, AgendaSessionDomainModel sessions) {
        return sessions;
    }
}
