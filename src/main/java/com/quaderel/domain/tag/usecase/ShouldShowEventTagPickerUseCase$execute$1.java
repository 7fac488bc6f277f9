/*
 * Decides from the current event whether to show the tag picker, and marks it as shown when the
 * answer is true. Four checks run first and answer false without loading the user. Only after they
 * pass is the local user loaded.
 */
package com.quaderel.domain.tag.usecase;

import com.quaderel.domain.event.model.EventDomainModel;

import event.tags.domain.ShouldShowEventTagPickerDomainBody;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleMap;

import optional.BannerOptional;

import kotlin.jvm.functions.Function1;

/**
 * Step of ShouldShowEventTagPickerUseCase.shouldShow: the picker shows once per event, when the
 * request's event is the current one, it uses user tags and a user is logged in.
 */
public final class ShouldShowEventTagPickerUseCase$execute$1 implements Function1<Object, Object> {
    public final ShouldShowEventTagPickerUseCase this$0;
    public final ShouldShowEventTagPickerDomainBody $request;

    public ShouldShowEventTagPickerUseCase$execute$1(ShouldShowEventTagPickerUseCase useCase, ShouldShowEventTagPickerDomainBody request) {
        this.this$0 = useCase;
        this.$request = request;
    }

    @Override
    public Object invoke(Object currentEvent) {
        EventDomainModel event = (EventDomainModel) ((BannerOptional) currentEvent).value;
        int eventId = $request.eventId;
        // Example: a request for event 12, with current event 12, user tags on and the picker not
        // yet shown, passes all four checks. Any mismatch gives false.
        if (event == null || event.id != eventId || !event.userTagsOn || this$0.eventTagPickerRepository.isEventTagPickerShown(eventId)) {
            return Single.just(Boolean.FALSE);
        }
        return new SingleMap(this$0.localCurrentUserUseCase.execute(), (Function<Object, Boolean>) user -> {
            if (((BannerOptional) user).value == null) {
                return Boolean.FALSE;
            }
            // The shown flag is saved only on the true path, so a missing user leaves the picker
            // to show later.
            this$0.eventTagPickerRepository.setEventTagPickerShown(eventId);
            return Boolean.TRUE;
        });
    }
}
