/*
 * Reorders the paired tags once the current event is known, by mapping the result of the
 * current-event use case. It is a stable partition: each tag lands in one of two lists, and the
 * second list is appended to the first.
 */
package com.quaderel.domain.settings.editprofile;

import app.editprofile.ProfileTagWithEvent;

import com.quaderel.domain.event.model.EventDomainModel;

import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import optional.BannerOptional;

/**
 * Puts the tags of the current event first, each group in the order the server gave.
 */
public final class GetAvailableUserTagsUseCase$execute$2 implements Function1<List<ProfileTagWithEvent>, SingleSource> {
    public final GetAvailableUserTagsUseCase useCase;

    public GetAvailableUserTagsUseCase$execute$2(GetAvailableUserTagsUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public SingleSource invoke(List<ProfileTagWithEvent> tags) {
        return useCase.getCurrentEventUseCase.execute().map((BannerOptional<EventDomainModel> current) -> {
            List<ProfileTagWithEvent> ordered = new ArrayList<>();
            List<ProfileTagWithEvent> others = new ArrayList<>();
            for (ProfileTagWithEvent tag : tags) {
                // With no current event every tag goes to others, so the output keeps the input
                // order. Example: tags of events 7, 3, 7 with current event 7 come out as 7, 7, 3.
                if (current.value != null && tag.tag.eventId == current.value.id) {
                    ordered.add(tag);
                } else {
                    others.add(tag);
                }
            }
            ordered.addAll(others);
            return ordered;
        });
    }
}
