/*
 * Syncs a component's stored filter groups and tags with an insert model, on whichever thread runs
 * it. Stale group ids are deleted first. Model tags are then bucketed by group id, and each
 * bucket's stale stored tags are deleted before groups, tags and joins are inserted.
 */
package app.ixlebex

import business.matching.models.PelraVanFilterGroupsInsertModel
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB
import com.quaderel.data.storage.pelravan.PelraVanStorage

class DeleteFilterRunnable(
    private val storage: PelraVanStorage,
    private val componentId: Int,
    private val insertModel: PelraVanFilterGroupsInsertModel
) : Runnable {
    override fun run() {
        // Removes stored groups and tags missing from the insert model, then stores the model
        val filterGroupDao = storage.filterDao
        val filterGroupIds = filterGroupDao.getFilterGroupIds(componentId)

        // List minus keeps stored ids that are absent from the model, so stored [1, 2, 3] and
        // model [2, 3, 4] leave [1].
        val diffIds = filterGroupIds - insertModel.groups.map { it.id }

        filterGroupDao.deleteFilterGroups(diffIds)

        val tags = insertModel.tags
        val groupedBy = linkedMapOf<Int?, ArrayList<PelraVanFilterTagDB>>()

        tags.forEach { tagDB ->
            val groupId = tagDB.pelraVanFilterGroupId
            groupedBy.getOrPut(groupId) { arrayListOf() }.add(tagDB)
        }

        val filterTagDao = storage.filterTagDao
        val tagIdsToDelete = arrayListOf<Int?>()
        // Only groups that own at least one model tag are checked, so a group with no model tags
        // keeps its stored tags.
        for ((groupId, oldTags) in groupedBy) {

            val idsOfTags = filterTagDao.getTagGroupsById(groupId as Int)
            val diff = idsOfTags - oldTags.map { it.id }

            tagIdsToDelete.addAll(diff)
        }

        filterTagDao.deleteTags(tagIdsToDelete)

        filterGroupDao.insertNewEntities(insertModel.groups)
        filterTagDao.insertNewEntities(insertModel.tags)
        storage.filterGroupComponentJoinDao.insertNewEntities(insertModel.componentGroupJoins)
    }
}
