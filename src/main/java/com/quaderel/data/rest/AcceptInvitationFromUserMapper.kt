package com.quaderel.data.rest

import friendinvitation.FriendInvitationsInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to RestModelMapper.toFriendInvitations, taking one argument. The
 * name and JVM signature strings must match the target method exactly, or reflection and equality
 * on this reference will disagree with the real call.
 */
internal class AcceptInvitationFromUserMapper :
    FunctionReferenceImpl(
        1,
        RestModelMapper,
        RestModelMapper::class.java,
        "toFriendInvitations",
        "toFriendInvitations(Lcom/quaderel/data/rest/model/friends/PendingInvitationsResponse;)Lcom/quaderel/data/database/model/friend/FriendInvitationsInsertModel;",
        0
    ),
    Function1<PendingInvitationsResponse, FriendInvitationsInsertModel> {
    /**
     * The receiver is the RestModelMapper object passed to the constructor, so this cast holds.
     */
    override fun invoke(response: PendingInvitationsResponse): FriendInvitationsInsertModel =
        (receiver as RestModelMapper).toFriendInvitations(response)
}
