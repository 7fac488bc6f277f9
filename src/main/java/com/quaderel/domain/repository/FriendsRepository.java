package com.quaderel.domain.repository;

import com.quaderel.domain.user.UserDomainModel;

import domain.friends.UpdateMyFriendsDomainBody;

import io.reactivex.Observable;
import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by FriendsStorage. */
public interface FriendsRepository {
    c_2 updateMyFriends(UpdateMyFriendsDomainBody domainBody);

    /** Accepts the user's invitation on the server, then stores the user as a friend; emits true. */
    c_2 acceptInvitation(UserDomainModel user);

    /** Sends the user an invitation and stores the pending invitations; emits true. */
    c_2 addUserToFriends(String userUuid);

    /** Removes the user from the friends on the server, then locally; emits true. */
    c_2 deleteUserFromFriends(String userUuid);

    /** Loads a page of friends after lastId (the first page when null) and stores it. */
    c_2 getMyFriends(int limit, String lastId);

    /** Loads the pending invitations and stores them; emits true. */
    c_2 loadFriendInvitations();

    /** The stored invitations as list items, again on every change. */
    Observable observeFriendInvitations();

    /** Turns down the user's invitation on the server, then removes it locally; emits true. */
    c_2 rejectInvitation(UserDomainModel user);

    /** The number of friend invitations waiting for the user's answer, again on every change. */
    io.reactivex.Observable<Integer> observePendingInvitationsCount();
}
