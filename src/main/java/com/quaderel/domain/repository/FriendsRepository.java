package com.quaderel.domain.repository;

import domain.friends.UpdateMyFriendsDomainBody;

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by FriendsStorage. */
public interface FriendsRepository {
    c_2 updateMyFriends(UpdateMyFriendsDomainBody domainBody);
}
