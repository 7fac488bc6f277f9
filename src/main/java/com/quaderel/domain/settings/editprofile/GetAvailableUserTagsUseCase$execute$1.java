/*
 * Turns the user's events into the list of selectable tags. The server call for tags starts only
 * when invoke runs. The map keeps the server's order and gives exactly one pair per tag.
 */
package com.quaderel.domain.settings.editprofile;

import app.editprofile.ProfileTagWithEvent;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.event.model.EventDomainModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Loads the tags the user can choose and pairs each with the user's event it belongs to (null when
 * that event is not among the user's events).
 */
public final class GetAvailableUserTagsUseCase$execute$1 implements Function1<List<EventDomainModel>, SingleSource> {
    public final GetAvailableUserTagsUseCase useCase;

    public GetAvailableUserTagsUseCase$execute$1(GetAvailableUserTagsUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public SingleSource invoke(List<EventDomainModel> myEvents) {
        Single<List<ProfileTagDomainModel>> tags = ((RestApiManager) useCase.restDomainRepository).getAvailableEventUserTags();
        return tags.map(available -> {
            List<ProfileTagWithEvent> tagsWithEvents = new ArrayList<>();
            for (ProfileTagDomainModel tag : available) {
                EventDomainModel tagEvent = null;
                // This is a linear search for each tag, so 30 tags and 5 events take at most 150
                // comparisons. The first event with a matching id wins, so a later event with a
                // duplicate id is never paired.
                for (EventDomainModel event : myEvents) {
                    if (event.id == tag.eventId) {
                        tagEvent = event;
                        break;
                    }
                }
                tagsWithEvents.add(new ProfileTagWithEvent(tag, tagEvent));
            }
            return tagsWithEvents;
        });
    }
}
