package com.quaderel.domain.repository;

import domain.friends.UpdateMyFriendsDomainBody;

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by FriendsStorage. */
public interface FriendsRepository {
    c_2 updateMyFriends(UpdateMyFriendsDomainBody domainBody);

    /** Loads the user's pending and requested friend invitations from the server and keeps them. */
    c_2 loadFriendInvitations();

    /** The number of friend invitations waiting for the user's answer, again on every change. */
    io.reactivex.Observable<Integer> observePendingInvitationsCount();
}
