/*
 * Maps a remote user-with-friend-flag result to the domain user model using only its user and
 * details part, so the isFriend flag is dropped.
 */
package com.quaderel.data.storage.users

import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.user.UserDomainModel
import app.user.db.FullUserWithIsFriendDB

internal object RemoteUserToDomainUserDetails : Function1<FullUserWithIsFriendDB, UserDomainModel> {
    override fun invoke(fullUserWithIsFriendDB: FullUserWithIsFriendDB): UserDomainModel {
        return DataModelMapper.toDomainUserDetails(fullUserWithIsFriendDB.userWithUserDetails)
    }
}
