/*
 * Saves a loaded user with its details through the user DAO, then records that user's id as the
 * current logged-in user in preferences.
 */
package com.quaderel.data.storage.users

import app.storage.AppPreferences
import app.user.db.UserWithUserDetailsDB

internal class LoadedUserPersister(private val storage: UserStorage) : Function1<UserWithUserDetailsDB, Unit> {
    override fun invoke(user: UserWithUserDetailsDB) {
        storage.userDao.saveUserWithDetails(user)

        (storage.preferences as AppPreferences).setCurrentLoggedInUserId(user.user.id)
    }
}
