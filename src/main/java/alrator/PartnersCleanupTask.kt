/*
 * Reconciles the stored partners data of one partners component with a new snapshot in three
 * passes run in order: categories, then partners, then contact persons. Each pass reads the stored
 * ids, keeps those missing from the snapshot, and deletes them with one IN statement inside its
 * own transaction. It then hands the whole snapshot list to the DAO's insertNewEntities. The
 * partner pass finds its rows by joining to partners_categories, so it sees the categories as the
 * first pass left them. All work is blocking and runs on the thread that calls run.
 */
package alrator

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import app.partners.PartnersCategoriesWithPartnersAndContactPersonsDB
import app.partners2.LoadPartnersInput
import app.ui.util.CommonUtils
import com.quaderel.data.database.model.partners.PartnerContactPersonDB
import com.quaderel.data.database.model.partners.PartnerDB
import com.quaderel.data.database.model.partners.PartnersCategoryDB
import com.quaderel.data.storage.partners.PartnersStorage

class PartnersCleanupTask(
    val storage: PartnersStorage,
    val argument: LoadPartnersInput,
    val removedItems: PartnersCategoriesWithPartnersAndContactPersonsDB
) : Runnable {

    // For categories, partners and contact persons: deletes the stored rows whose ids are
    // not in the given data, then inserts the given data
    override fun run() {
        val categoryDao = storage.partnersCategoryDao
        // The query comes from Room's shared pool, sized for one argument; the finally block below
        // releases it only after its cursor is closed.
        val categoryIdsQuery = RoomSQLiteQuery.acquire(
            "SELECT id FROM partners_categories WHERE  partnersComponentId=? ORDER BY `order`",
            1
        )
        val componentId = argument.partnersComponentId
        categoryIdsQuery.bindLong(1, componentId.toLong())
        val categoryDb = categoryDao.database
        // Room throws IllegalStateException here if this thread is inside a suspending
        // transaction, where blocking access is not allowed.
        categoryDb.assertNotSuspendingTransaction()
        val categoryCursor = DBUtil.query(categoryDb, categoryIdsQuery, false, null)
        val storedCategoryIds = try {
            val ids = ArrayList<Int?>(categoryCursor.count)
            while (categoryCursor.moveToNext()) {
                // A NULL id is kept as null rather than read as 0, so it can still match a null id
                // in the snapshot.
                ids.add(if (categoryCursor.isNull(0)) null else categoryCursor.getInt(0))
            }
            ids
        } finally {
            categoryCursor.close()
            categoryIdsQuery.release()
        }
        val newCategoryIds = (removedItems.partnersCategoriesDB as List<PartnersCategoryDB>).map { it.id }
        // List minus drops every stored id that appears anywhere in the snapshot and keeps
        // duplicates of the rest. For example, stored [1, 2, 3, 3] minus new [2, 4] gives [1, 3,
        // 3].
        val staleCategoryIds = storedCategoryIds - newCategoryIds
        val deleteCategories = CommonUtils.compileInStatement(
            staleCategoryIds,
            CommonUtils.newQueryBuilder(categoryDb, "DELETE FROM partners_categories WHERE id IN ("),
            ")",
            categoryDb
        )
        var categoryIndex = 1
        // Values are bound at positions 1 to n in list order, so the statement built from the same
        // list must carry those positions.
        for (id in staleCategoryIds) {
            if (id == null) {
                deleteCategories.bindNull(categoryIndex)
            } else {
                deleteCategories.bindLong(categoryIndex, id.toLong())
            }
            categoryIndex++
        }
        // Only the delete runs inside this transaction, so it is committed before the insert below
        // starts and stays committed if that insert fails.
        categoryDb.beginTransaction()
        try {
            deleteCategories.executeUpdateDelete()
            categoryDb.setTransactionSuccessful()
        } finally {
            categoryDb.endTransaction()
        }
        // The whole snapshot is passed, including rows already stored, and ids such as 4 in the
        // example above reach the table only through this call.
        categoryDao.insertNewEntities(removedItems.partnersCategoriesDB)

        val partnerDao = storage.partnersDao
        // The WHERE on a partners_categories column drops the unmatched rows the LEFT JOIN would
        // keep. Only partners whose category row exists with this component id are selected.
        val partnerIdsQuery = RoomSQLiteQuery.acquire(
            "SELECT partners.id FROM partners LEFT JOIN partners_categories ON partners_categories.id = partners.partnersCategoryId WHERE partners_categories.partnersComponentId=?",
            1
        )
        partnerIdsQuery.bindLong(1, componentId.toLong())
        val partnerDb = partnerDao.database
        partnerDb.assertNotSuspendingTransaction()
        val partnerCursor = DBUtil.query(partnerDb, partnerIdsQuery, false, null)
        val storedPartnerIds = try {
            val ids = ArrayList<Int?>(partnerCursor.count)
            while (partnerCursor.moveToNext()) {
                ids.add(if (partnerCursor.isNull(0)) null else partnerCursor.getInt(0))
            }
            ids
        } finally {
            partnerCursor.close()
            partnerIdsQuery.release()
        }
        val partners = removedItems.partnersDB as List<PartnerDB>
        val newPartnerIds = partners.map { it.id }
        val stalePartnerIds = storedPartnerIds - newPartnerIds
        val deletePartners = CommonUtils.compileInStatement(
            stalePartnerIds,
            CommonUtils.newQueryBuilder(partnerDb, "DELETE FROM partners WHERE id IN ("),
            ")",
            partnerDb
        )
        var partnerIndex = 1
        for (id in stalePartnerIds) {
            if (id == null) {
                deletePartners.bindNull(partnerIndex)
            } else {
                deletePartners.bindLong(partnerIndex, id.toLong())
            }
            partnerIndex++
        }
        partnerDb.beginTransaction()
        try {
            deletePartners.executeUpdateDelete()
            partnerDb.setTransactionSuccessful()
        } finally {
            partnerDb.endTransaction()
        }
        partnerDao.insertNewEntities(partners)

        val contactPersonDao = storage.contactPersonDao
        // Contact persons are looked up by the ids of the new partners
        val contactPersonsQueryBuilder = StringUtil.newStringBuilder()
        contactPersonsQueryBuilder.append("SELECT id FROM partner_contact_persons WHERE partnerId IN (")
        // partnerCount sets both the number of placeholders and the argument count given to
        // acquire, and these must agree for the bindings below.
        val partnerCount = newPartnerIds.size
        StringUtil.appendPlaceholders(contactPersonsQueryBuilder, partnerCount)
        val contactPersonIdsQuery = RoomSQLiteQuery.acquire(
            contactPersonsQueryBuilder.append(")").toString(),
            partnerCount + 0
        )
        var queryIndex = 1
        // A null partner id binds SQL NULL, which an IN list never matches.
        for (id in newPartnerIds) {
            if (id == null) {
                contactPersonIdsQuery.bindNull(queryIndex)
            } else {
                contactPersonIdsQuery.bindLong(queryIndex, id.toLong())
            }
            queryIndex++
        }
        val contactPersonDb = contactPersonDao.database
        contactPersonDb.assertNotSuspendingTransaction()
        val contactPersonCursor = DBUtil.query(contactPersonDb, contactPersonIdsQuery, false, null)
        val storedContactPersonIds = try {
            val ids = ArrayList<Int?>(contactPersonCursor.count)
            while (contactPersonCursor.moveToNext()) {
                ids.add(if (contactPersonCursor.isNull(0)) null else contactPersonCursor.getInt(0))
            }
            ids
        } finally {
            contactPersonCursor.close()
            contactPersonIdsQuery.release()
        }
        val contactPersons = removedItems.contactPersonsDB as List<PartnerContactPersonDB>
        val newContactPersonIds = contactPersons.map { it.id }
        // A stored contact person under one of the snapshot's partners is deleted when its id is
        // not in the snapshot's contact list.
        val staleContactPersonIds = storedContactPersonIds - newContactPersonIds
        val deleteContactPersons = CommonUtils.compileInStatement(
            staleContactPersonIds,
            CommonUtils.newQueryBuilder(contactPersonDb, "DELETE FROM partner_contact_persons WHERE id IN ("),
            ")",
            contactPersonDb
        )
        var contactPersonIndex = 1
        for (id in staleContactPersonIds) {
            if (id == null) {
                deleteContactPersons.bindNull(contactPersonIndex)
            } else {
                deleteContactPersons.bindLong(contactPersonIndex, id.toLong())
            }
            contactPersonIndex++
        }
        contactPersonDb.beginTransaction()
        try {
            deleteContactPersons.executeUpdateDelete()
            contactPersonDb.setTransactionSuccessful()
        } finally {
            contactPersonDb.endTransaction()
        }
        contactPersonDao.insertNewEntities(contactPersons)
    }
}
