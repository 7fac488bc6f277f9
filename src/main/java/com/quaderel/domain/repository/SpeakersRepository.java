/*
 * Declares the speaker operations. A single speaker is loaded by event id and speaker id but
 * observed by speaker id alone. Lists are loaded, observed and searched through request objects,
 * and speaker categories are watched by session id.
 */
package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.speaker.requests.LoadSpeakersDomainBody;
import app.speaker.requests.ObserveSpeakersDomainBody;

import io.reactivex.Observable;

import io.reactivex.Single;

import speakers.SpeakersSearchParams;

/** Source of the app's data for use cases; implemented by SpeakersStorage. */
public interface SpeakersRepository {

    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    Single loadSpeaker(int eventId, String speakerId);

    Single loadSpeakers(LoadSpeakersDomainBody body);

    Observable observeSpeaker(String speakerId);

    Observable observeSpeakerCategoriesFromDatabase(int sessionId);

    Observable observeSpeakers(ObserveSpeakersDomainBody body);

    Single searchSpeakers(SpeakersSearchParams searchParams);
}
