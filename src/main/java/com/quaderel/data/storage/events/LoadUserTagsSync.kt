/*
 * Saves the loaded user tags for the given user-tags request by running an EventRelationsSyncTask,
 * built with the fixed argument 0, inside a database transaction.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.user.UserTagDB
import app.event.sync.EventRelationsSyncTask
import event.tags.domain.LoadEventUserTagsDomainBody

internal class LoadUserTagsSync(
    private val storage: EventsStorageImpl,
    private val user: LoadEventUserTagsDomainBody
) : (List<UserTagDB>) -> Unit {

    override fun invoke(userTagsDb: List<UserTagDB>) {
        val task = EventRelationsSyncTask(storage, user, userTagsDb, 0)
        storage.database.runInTransaction(task)
    }
}
