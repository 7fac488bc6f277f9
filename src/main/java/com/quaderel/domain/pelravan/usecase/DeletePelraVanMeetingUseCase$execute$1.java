/*
 * Runs on the result of a meeting deletion and ignores that result. It cancels the reminder keyed
 * by the meeting id from the request body the step was built with.
 */
package com.quaderel.domain.pelravan.usecase;

import app.pelravan.DeletePelraVanMeetingDomainBody;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Cancels the reminder of the deleted meeting. */
public final class DeletePelraVanMeetingUseCase$execute$1 implements Function1<Object, Unit> {
    public final DeletePelraVanMeetingUseCase useCase;
    /**
     * Kept from construction because the deletion result is not read; only its meetingId is used.
     */
    public final DeletePelraVanMeetingDomainBody body;

    public DeletePelraVanMeetingUseCase$execute$1(DeletePelraVanMeetingUseCase useCase, DeletePelraVanMeetingDomainBody body) {
        this.useCase = useCase;
        this.body = body;
    }

    @Override
    public Unit invoke(Object deleted) {
        useCase.pelraVanReminderRepository.cancelPelraVanReminder(body.meetingId);
        return Unit.INSTANCE;
    }
}
