/*
 * Runs after the local user has been loaded. It merges the tag ids and hands them, with the user,
 * to the profile-update use case, whose emitted value is discarded.
 */
package com.quaderel.domain.tag.usecase;

import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import optional.BannerOptional;
import profile.UpdateMyProfileParams;
import tagmodels.UpdateTagsRequest;

/**
 * Saves the picked tags in the loaded user's profile: the user's tags of other events stay, the
 * tags of this event become the picked ones. Emits true once saved, false without a logged-in user.
 */
public final class UpdateUserEventTagsUseCase$execute$1 implements Function1<Object, Object> {
    public final UpdateUserEventTagsUseCase useCase;
    public final UpdateTagsRequest request;

    public UpdateUserEventTagsUseCase$execute$1(UpdateUserEventTagsUseCase useCase, UpdateTagsRequest request) {
        this.useCase = useCase;
        this.request = request;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object loaded) {
        UserDomainModel user = ((BannerOptional<UserDomainModel>) loaded).value;
        if (user == null) {
            return Single.just(Boolean.FALSE);
        }
        List<Integer> tagIds = new ArrayList<>();
        List<?> currentTags = user.getTags();
        if (currentTags != null) {
            for (Object tag : currentTags) {
                // Tags that are not ProfileTagDomainModel are dropped, as are this event's tags.
                // Example: user tags 1 (event 5) and 2 (event 9), with a request for event 9
                // carrying tags 3 and 4, give ids 1, 3, 4.
                if (tag instanceof ProfileTagDomainModel && ((ProfileTagDomainModel) tag).eventId != request.eventId) {
                    tagIds.add(((ProfileTagDomainModel) tag).getId());
                }
            }
        }
        // The picked ids follow the kept ones in request order, with no duplicate check.
        for (ProfileTagDomainModel tag : request.tags) {
            tagIds.add(tag.getId());
        }
        Single<Object> update = useCase.updateMyProfileUseCase.execute(new UpdateMyProfileParams(user, tagIds));
        return update.map(saved -> Boolean.TRUE);
    }
}
