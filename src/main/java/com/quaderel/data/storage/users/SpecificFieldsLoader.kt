package com.quaderel.data.storage.users

import com.quaderel.data.database.model.user.UserSpecificFieldsDB

/**
 * Stores the loaded specific fields, replacing the stored row for the same key.
 */
internal class SpecificFieldsLoader(private val storage: UserStorage) : Function1<UserSpecificFieldsDB, Unit> {
    override fun invoke(userSpecificFieldsDB: UserSpecificFieldsDB) {
        storage.specificFieldsDao.insertIfMissing(userSpecificFieldsDB)
    }
}
