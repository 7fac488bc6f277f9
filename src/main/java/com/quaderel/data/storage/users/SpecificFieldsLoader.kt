package com.quaderel.data.storage.users

import com.quaderel.data.database.model.user.UserSpecificFieldsDB

/**
 * Despite the loader name, this deletes the given specific-fields entity.
 */
internal class SpecificFieldsLoader(private val storage: UserStorage) : Function1<UserSpecificFieldsDB, Unit> {
    override fun invoke(userSpecificFieldsDB: UserSpecificFieldsDB) {
        storage.specificFieldsDao.deleteEntity(userSpecificFieldsDB)
    }
}
