package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.speaker.requests.LoadSpeakersDomainBody;
import app.speaker.requests.ObserveSpeakersDomainBody;

import ar.g_2;

import io.reactivex.internal.operators.single.c_2;

import speakers.SpeakersSearchParams;

/** Source of the app's data for use cases; implemented by SpeakersStorage. */
public interface SpeakersRepository {

    c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    c_2 loadSpeaker(int eventId, String speakerId);

    c_2 loadSpeakers(LoadSpeakersDomainBody body);

    g_2 observeSpeaker(String speakerId);

    g_2 observeSpeakerCategoriesFromDatabase(int sessionId);

    g_2 observeSpeakers(ObserveSpeakersDomainBody body);

    c_2 searchSpeakers(SpeakersSearchParams searchParams);
}
