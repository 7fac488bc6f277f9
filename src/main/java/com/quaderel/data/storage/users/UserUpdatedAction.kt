/*
 * Ignores the updated user and always returns the idle edit-profile state.
 */
package com.quaderel.data.storage.users

import editprofile.EditProfileStateIdle
import app.user.db.UserWithUserDetailsDB

internal object UserUpdatedAction : Function1<UserWithUserDetailsDB, EditProfileStateIdle> {
    override fun invoke(p1: UserWithUserDetailsDB): EditProfileStateIdle {
        return EditProfileStateIdle
    }
}
