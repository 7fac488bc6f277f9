package com.quaderel.domain.repository;

import androidx.lifecycle.LiveData;

/** Source of the app's data for use cases; implemented by FriendsStorage. */
public interface FriendsMapper {
    LiveData getMyFriendsPaged();

    LiveData<Boolean> observeIsFriend(String userUUID);
}
