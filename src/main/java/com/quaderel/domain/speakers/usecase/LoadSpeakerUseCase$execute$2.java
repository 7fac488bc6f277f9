/*
 * The event id arrives as this step's input, while the speaker id is captured from the request
 * when the step is built. The repository's Single is returned unchanged.
 */
package com.quaderel.domain.speakers.usecase;

import app.speaker.requests.LoadSpeakerDomainBody;

import kotlin.jvm.functions.Function1;

/** Loads the requested speaker of the current event through the speakers repository. */
public final class LoadSpeakerUseCase$execute$2 implements Function1<Integer, Object> {
    public final LoadSpeakerUseCase useCase;
    public final LoadSpeakerDomainBody body;

    public LoadSpeakerUseCase$execute$2(LoadSpeakerUseCase useCase, LoadSpeakerDomainBody body) {
        this.useCase = useCase;
        this.body = body;
    }

    @Override
    public Object invoke(Integer eventId) {
        return useCase.speakersRepository.loadSpeaker(eventId, body.speakerId);
    }
}
