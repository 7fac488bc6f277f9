/*
 * Accepts every delete result, because invoke always returns true.
 */
package com.quaderel.data.storage.friends

internal object DeleteUserFromFriendsPredicate : Function1<List<Unit>, Boolean> {

    override fun invoke(result: List<Unit>): Boolean {
        return true
    }

}
