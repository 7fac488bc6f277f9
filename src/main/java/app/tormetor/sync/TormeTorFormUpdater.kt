package app.tormetor.sync

import com.quaderel.data.storage.tormetor.TormeTorStorage
import app.data.tormetor.TormeTorFormInsertModel
import com.quaderel.data.database.model.tormetor.TormeTorFormDB

class TormeTorFormUpdater(
    val componentId: Int,
    val model: TormeTorFormInsertModel,
    val storage: TormeTorStorage,
    val draft: Boolean,
    val includeNone: Boolean
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val forms = model.forms as List<TormeTorFormDB>
        // Throws if any parsed form lacks an id, before anything is deleted.
        val parsedFormIds = forms.map { it.id!! }
        val formDao = storage.tormeTorFormDao
        val formFieldDao = storage.tormeTorFormFieldDao

        // Draft mode prunes stored non-draft forms missing from the parsed set; form 0 survives
        // unless includeNone is set.
        if (draft) {
            val userFormIds = formDao.getNonDraftFormIdsByComponentId(componentId)

            // Form 0 is only removed when includeNone is set
            val formIdsToRemove = if (includeNone) userFormIds.minus(parsedFormIds)
                else userFormIds.minus(parsedFormIds.plus(0))
            formDao.deleteByIds(formIdsToRemove)
        } else if (includeNone) {
            formDao.deleteByIds(listOf(0))
        }
        // Parsed forms are upserted and their old fields removed before the new fields are
        // inserted, so no stale field rows remain.
        formDao.insertNewEntities(forms)
        formFieldDao.deleteByFormIds(parsedFormIds)
        formFieldDao.insertNewEntities(model.fields)
    }
}
