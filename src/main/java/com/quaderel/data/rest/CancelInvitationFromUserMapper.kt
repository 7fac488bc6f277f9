package com.quaderel.data.rest

import friendinvitation.FriendInvitationsInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to RestModelMapper.toFriendInvitations, arity one. The name and JVM
 * signature strings must stay identical to the target method, or reflection and equality diverge.
 */
internal class CancelInvitationFromUserMapper :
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
     * The receiver is the RestModelMapper passed in the constructor.
     */
    override fun invoke(response: PendingInvitationsResponse): FriendInvitationsInsertModel =
        (receiver as RestModelMapper).toFriendInvitations(response)
}
