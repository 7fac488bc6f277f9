package com.quaderel.domain.repository;

import com.quaderel.domain.user.UserDomainModel;

import domain.friends.UpdateMyFriendsDomainBody;

import io.reactivex.Observable;
import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by FriendsStorage. */
public interface FriendsRepository {
    Single updateMyFriends(UpdateMyFriendsDomainBody domainBody);

    /** Accepts the user's invitation on the server, then stores the user as a friend; emits true. */
    Single acceptInvitation(UserDomainModel user);

    /** Sends the user an invitation and stores the pending invitations; emits true. */
    Single addUserToFriends(String userUuid);

    /** Removes the user from the friends on the server, then locally; emits true. */
    Single deleteUserFromFriends(String userUuid);

    /** Loads a page of friends after lastId (the first page when null) and stores it. */
    Single getMyFriends(int limit, String lastId);

    /** Loads the pending invitations and stores them; emits true. */
    Single loadFriendInvitations();

    /** The stored invitations as list items, again on every change. */
    Observable observeFriendInvitations();

    /** Turns down the user's invitation on the server, then removes it locally; emits true. */
    Single rejectInvitation(UserDomainModel user);

    /** The number of friend invitations waiting for the user's answer, again on every change. */
    io.reactivex.Observable<Integer> observePendingInvitationsCount();
}
