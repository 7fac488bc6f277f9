/*
 * Predicate over stored specific-field rows that accepts every row by returning true.
 */
package com.quaderel.data.storage.users

import com.quaderel.data.database.model.user.UserSpecificFieldsDB

internal object SpecificFieldsAlwaysTrue : (UserSpecificFieldsDB) -> Boolean {
    override fun invoke(p1: UserSpecificFieldsDB): Boolean {
        return true
    }
}
