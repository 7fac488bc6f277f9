package com.quaderel.data.storage.friends

import com.quaderel.data.mapper.DataModelMapper

/**
 * Maps joined invitation and user rows to domain invitation items for observers.
 */
internal class ObserveFriendInvitationsMapper : Function1<List<FriendInvitationsJoinUserDB>, List<InvitationItemDomainModel>> {

    override fun invoke(it: List<FriendInvitationsJoinUserDB>): List<InvitationItemDomainModel> {
        return DataModelMapper.toInvitationItems(it)
    }

}
