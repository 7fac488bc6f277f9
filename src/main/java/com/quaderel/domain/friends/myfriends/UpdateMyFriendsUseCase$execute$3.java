package com.quaderel.domain.friends.myfriends;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Step of UpdateMyFriendsUseCase.execute: once the update arrives, the time the update started is
 * kept as the last update.
 */
public final class UpdateMyFriendsUseCase$execute$3 implements Function1<Object, Object> {
    public final UpdateMyFriendsUseCase this$0;
    public final long $timestamp;

    public UpdateMyFriendsUseCase$execute$3(UpdateMyFriendsUseCase useCase, long timestamp) {
        this.this$0 = useCase;
        this.$timestamp = timestamp;
    }

    @Override
    public Object invoke(Object updated) {
        this$0.myFriendsSharedPreferencesRepository.saveMyFriendsLastUpdateTimestamp($timestamp);
        return Unit.INSTANCE;
    }
}
