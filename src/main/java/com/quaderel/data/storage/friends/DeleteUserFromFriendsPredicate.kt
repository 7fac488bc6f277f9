package com.quaderel.data.storage.friends

/**
 * Accepts every result, so the local delete always runs.
 */
private object DeleteUserFromFriendsPredicate : Function1<List<Unit>, Boolean> {

    override fun invoke(result: List<Unit>): Boolean {
        return true
    }

}
