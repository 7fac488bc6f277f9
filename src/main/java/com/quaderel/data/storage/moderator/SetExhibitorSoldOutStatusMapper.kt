package com.quaderel.data.storage.moderator

import bravano.BravanoDBInsertModel

/**
 * Stores the exhibitor as the server returns it after the sold-out change, so the moderator list
 * and the exhibitor screens show the new status.
 */
class SetExhibitorSoldOutStatusMapper(private val storage: ModeratorStorage) : (BravanoDBInsertModel) -> Unit {
    override fun invoke(exhibitor: BravanoDBInsertModel) {
        storage.exhibitorDao.insertNewEntities(exhibitor.bravanoDB)
    }
}
