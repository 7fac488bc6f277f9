/*
 * Writes a user fetched from the remote source into local storage and mirrors its friend status.
 * The incoming user is first merged with any stored row so that locally held filter tags survive.
 * The merged row is saved through the user DAO, and the friend table is then updated to match the
 * isFriend flag.
 */
package com.quaderel.data.storage.users

import com.quaderel.data.database.model.friend.FriendDB
import com.quaderel.data.database.model.user.UserDB
import app.user.db.FullUserWithIsFriendDB
import app.user.db.UserWithUserDetailsDB

/**
 * userId is the id used to look up the stored row; it may be null and is handed to the DAO
 * unchanged.
 */
internal class RemoteUserSync(
    private val storage: UserStorage,
    private val userId: String?
) : Function1<FullUserWithIsFriendDB, Unit> {
    override fun invoke(fullUserWithIsFriendDB: FullUserWithIsFriendDB) {
        val userDao = storage.userDao

        // When the user is already stored, keep its locally stored business matching filter tags
        val user: UserWithUserDetailsDB = fullUserWithIsFriendDB.userWithUserDetails.let { userDB ->
            userDao.getById(userId).firstOrNull()?.let { userDetailsWithUserDB: UserDB ->
                return@let UserDB(
                    id = userDB.user.id,
                    firstName = userDB.user.firstName,
                    lastName = userDB.user.lastName,
                    qrCode = userDB.user.qrCode,
                    position = userDB.user.position,
                    company = userDB.user.company,
                    tags = userDB.user.tags,
                    pelraVanFilterTags = userDetailsWithUserDB.pelraVanFilterTags,
                    avatarAttachment = userDB.user.avatarAttachment
                )
            }?.let { userDBFlat ->
                return@let UserWithUserDetailsDB(
                    userDBFlat,
                    userDB.userDetails
                )
            } ?: return@let userDB
        }

        // The merged row is saved before the friend update. For example, an incoming row with a
        // new company whose stored row holds filter tags [t1] is saved with the new company and
        // the filter tags [t1].
        storage.userDao.saveUserWithDetails(user)

        if (fullUserWithIsFriendDB.isFriend) {
            // The friend row is keyed by the fetched user's id, not by the constructor's userId.
            storage.friendDao.insertIfMissing(FriendDB(userId = fullUserWithIsFriendDB.userWithUserDetails.user.id))
        } else {
            // A user not flagged as a friend has its friend row removed by that id.
            storage.friendDao.deleteByUserId(fullUserWithIsFriendDB.userWithUserDetails.user.id)
        }
    }
}
