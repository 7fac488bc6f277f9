/*
 * Runs as a Runnable over four tables in a fixed order: bravano, then contact persons, contact
 * users and attachments. Each step reads the ids flagged deleted and subtracts the ids the batch
 * carries. It removes what is left by id and then hands the batch's own rows to the matching DAO
 * call. The batch's bravano ids key the three child lookups, so the bravano step has to come
 * first.
 */
package app.database.bravano

import com.quaderel.data.storage.bravano.BravanoStorage
import bravano.BravanoDBInsertModel
import vk.BravanoLoadParams

/**
 * Applies one exhibitor sync batch. For bravano, contact persons, contact users and
 * attachments, it deletes stored rows flagged deleted unless the batch lists them again.
 */
class ExhibitorDeleteTask(
    private val storage: BravanoStorage,
    private val argument: BravanoLoadParams,
    private val changes: BravanoDBInsertModel,
) : Runnable {

    override fun run() {
        // Remove bravano
        val deletedWithEventCompId =
            storage.exhibitorDao.getDeletedBravano(argument.componentId)

        // These batch bravano ids are also passed to every child lookup below, so an empty batch
        // gives those lookups an empty key list.
        val updateIds =
            changes.bravanoDB.map { it.id }

        // List.minus drops every stored id that also appears in the batch; for example, deleted
        // ids [4, 7, 9] and batch ids [7] leave [4, 9].
        val toRemove = deletedWithEventCompId.minus(updateIds)

        // The DAO call is skipped when nothing is left, which includes the case where the batch
        // lists every deleted id.
        if (toRemove.isNotEmpty()) {
            storage.exhibitorDao.deleteBravanoByIds(toRemove)
        }

        storage.exhibitorDao.deleteBravano(changes.bravanoDB)

        // Remove contact persons
        val deletedContactPersonIds =
            storage.contactPersonDao.getDeletedContactPersons(updateIds)

        val contactPersonsUpdateIds =
            changes.contactPersonsDB.map { it.id }

        val contactPersonsToRemove = deletedContactPersonIds.minus(contactPersonsUpdateIds)

        if (contactPersonsToRemove.isNotEmpty()) {
            storage.contactPersonDao.deleteContactPersonsByIds(contactPersonsToRemove)
        }

        storage.contactPersonDao.deleteContactPersons(changes.contactPersonsDB)

        // Remove contact users
        val deletedContactUserIds =
            storage.exhibitorContactUserDao.getDeletedContactUsers(updateIds)

        val contactUsersUpdateIds =
            changes.contactUsersDB.map { it.id }

        val contactUsersToRemove = deletedContactUserIds.minus(contactUsersUpdateIds)

        if (contactUsersToRemove.isNotEmpty()) {
            storage.exhibitorContactUserDao.deleteContactUsersByIds(contactUsersToRemove)
        }

        storage.exhibitorContactUserDao.updateEntities(changes.contactUsersDB)

        // Remove attachments
        val deletedAttachmentsIds =
            storage.attachmentDao.getDeletedAttachments(updateIds)

        val attachmentsUpdateIds =
            changes.attachmentsDB.map { it.id }

        val attachmentsToRemove = deletedAttachmentsIds.minus(attachmentsUpdateIds)

        if (attachmentsToRemove.isNotEmpty()) {
            storage.attachmentDao.deleteAttachmentsByIds(attachmentsToRemove)
        }

        storage.attachmentDao.deleteAttachments(changes.attachmentsDB)
    }
}
