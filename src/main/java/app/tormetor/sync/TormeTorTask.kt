package app.tormetor.sync

import com.quaderel.data.database.model.tormetor.TormeTorDB
import com.quaderel.data.storage.tormetor.TormeTorStorage
import app.data.tormetor.TormeTorFormInsertModel
import app.tormetor.LoadLeadScansDomainBody
import app.tormetor.UpdateDefaultTormeTorFormDomainBody

class TormeTorTask(
    val storage: TormeTorStorage,
    val domainBody: Any,
    val payload: Any,
    val type: Int
) : Runnable {
    override fun run() {
        // Type 0 replaces the component's lead scans, any other type resets its default form
        if (type == 0) {
            val tormeTorDao = storage.tormeTorDao

            // Unchecked casts: a payload or body of the wrong type for this type code fails with
            // ClassCastException here.
            domainBody as LoadLeadScansDomainBody
            payload as List<TormeTorDB>

            val componentId = domainBody.componentId
            val itemIds = tormeTorDao.getItemIdsByComponent(componentId)
            val parsedItemIds = payload.map { it.id }
            // Stored lead scans for the component that are absent from the payload; these are
            // deleted, then every payload item is upserted.
            val deleteIds = itemIds.minus(parsedItemIds)

            tormeTorDao.deleteByIds(deleteIds)
            tormeTorDao.insertNewEntities(payload)
        } else {
            val tormeTorFormDao = storage.tormeTorFormDao

            domainBody as UpdateDefaultTormeTorFormDomainBody
            payload as TormeTorFormInsertModel

            // Clears the default flag on every form of the component before the form transaction
            // runs with draft and includeNone both false.
            tormeTorFormDao.setDefaultByComponent(false, domainBody.componentId)
            TormeTorStorage.runTransaction(
                domainBody.componentId,
                payload,
                storage,
                false,
                false
            )
        }
    }
}
