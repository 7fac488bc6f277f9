/*
 * Replaces the stored interactive map data of the component given by domainBody.componentId with
 * the contents of changes. It first reads that component's current map ids, deletes the ones
 * absent from the new package and inserts the new maps. It then runs the location DAO's shared
 * statement bound to the same component id and inserts the locations. Last it inserts shapes, the
 * bravano entries through the exhibitor DAO, and location-exhibitor joins, all in that order on
 * the calling thread.
 */
package app.interactivemap

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.quaderel.data.storage.interactivemap.InteractiveMapStorage
import interactivemap2.InteractiveMapPackage
import mapparams.InteractiveMapLoadParams
import app.pelravan.dao.RoomQueryHelpers

class InteractiveMapSyncTask(
    val storage: InteractiveMapStorage,
    val domainBody: InteractiveMapLoadParams,
    val changes: InteractiveMapPackage
) : Runnable {

    override fun run() {
        val interactiveMapDao = storage.interactiveMapDao
        val query = RoomSQLiteQuery.acquire("SELECT interactive_map_id FROM interactive_maps WHERE componentId=?", 1)
        val componentId = domainBody.componentId
        query.bindLong(1, componentId.toLong())
        val mapDatabase = interactiveMapDao.__db
        mapDatabase.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(mapDatabase, query, false, null)
        // The finally block closes the cursor and hands the query back to Room even if reading a
        // row throws; a NULL id is kept as null.
        val oldMapIds = try {
            val ids = ArrayList<Int?>(cursor.count)
            while (cursor.moveToNext()) {
                ids.add(if (cursor.isNull(0)) null else cursor.getInt(0))
            }
            ids
        } finally {
            cursor.close()
            query.release()
        }
        val newMapIds = changes.maps.map { it.id }

        // Maps of this component that are missing from the new data are deleted.
        val mapIdsToRemove = oldMapIds - newMapIds
        val deleteStatement = RoomQueryHelpers.compileWithPlaceholders(
            mapIdsToRemove,
            RoomQueryHelpers.newQueryBuilder(mapDatabase, "DELETE FROM interactive_maps WHERE interactive_map_id IN ("),
            ")",
            mapDatabase
        )
        // Parameters are bound from 1 in list order, so the compiled statement needs one
        // placeholder per id to remove, in that same order.
        var index = 1
        for (mapId in mapIdsToRemove) {
            if (mapId == null) {
                deleteStatement.bindNull(index)
            } else {
                deleteStatement.bindLong(index, mapId.toLong())
            }
            index++
        }
        mapDatabase.beginTransaction()
        try {
            deleteStatement.executeUpdateDelete()
            mapDatabase.setTransactionSuccessful()
        } finally {
            mapDatabase.endTransaction()
        }
        interactiveMapDao.insertNewEntities(changes.maps)

        val componentDao = storage.interactiveMapLocationDao
        val componentDatabase = componentDao.database
        componentDatabase.assertNotSuspendingTransaction()
        val deleteByComponent = componentDao.sharedStatement
        val componentStatement = deleteByComponent.acquire()
        componentStatement.bindLong(1, componentId.toLong())
        componentDatabase.beginTransaction()
        try {
            componentStatement.executeUpdateDelete()
            componentDatabase.setTransactionSuccessful()
        } finally {
            componentDatabase.endTransaction()
            // Released only after the transaction ends, so the shared statement can be acquired
            // again later.
            deleteByComponent.release(componentStatement)
        }
        componentDao.insertNewEntities(changes.locations)

        storage.interactiveMapShapeWriter.insertNewEntities(changes.shapes)
        storage.exhibitorDao.insertNewEntities(changes.bravano)
        storage.interactiveMapLocationExhibitorJoinWriter.insertNewEntities(changes.locationExhibitorJoins)
    }

}
