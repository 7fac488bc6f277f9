package com.quaderel.domain.friends.myfriends;

import domain.friends.UpdateMyFriendsDomainBody;

import optional.BannerOptional;

import kotlin.jvm.functions.Function1;

/**
 * Step of UpdateMyFriendsUseCase.execute: asks for the friends changed since the last update, or
 * for all of them before the first one.
 */
public final class UpdateMyFriendsUseCase$execute$2 implements Function1<Object, Object> {
    public final UpdateMyFriendsUseCase this$0;

    public UpdateMyFriendsUseCase$execute$2(UpdateMyFriendsUseCase useCase) {
        this.this$0 = useCase;
    }

    @Override
    public Object invoke(Object lastUpdate) {
        return this$0.friendsRepository.updateMyFriends(new UpdateMyFriendsDomainBody((Long) ((BannerOptional) lastUpdate).value));
    }
}
