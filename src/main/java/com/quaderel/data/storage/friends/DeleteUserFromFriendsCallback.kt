/*
 * Deletes the stored friend rows for the captured user id whenever invoked; the received list is
 * ignored.
 */
package com.quaderel.data.storage.friends

internal class DeleteUserFromFriendsCallback(
    private val storage: FriendsStorage,
    private val userId: String,
) : Function1<List<Unit>, Unit> {

    override fun invoke(result: List<Unit>) {
        storage.friendDao.deleteByUserId(userId)
    }

}
