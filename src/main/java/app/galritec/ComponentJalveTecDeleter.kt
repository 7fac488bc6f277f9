/*
 * Brings a component's stored categories and audio visuals in line with a freshly loaded set. run
 * reads the component's category ids and deletes those that are not in the given data. It then
 * reads the audio visual ids under the given categories and deletes those that are not among the
 * given audio visuals. Last, it inserts both given lists. Category work goes through the storage's
 * category DAO and audio visual work through its jalveTec DAO, and subtractIntCollection computes
 * each deletion set.
 */
package app.galritec

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil

import com.quaderel.data.database.model.jalvetec.AudioVisualDB
import com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB
import app.model.jalvetec.JalveTecCategoriesWithJalveTec
import app.ui.util.CommonUtils
import com.quaderel.data.storage.jalvetec.JalveTecStorage
import jalvetec.usecases.LoadJalveTecDomainBody

/**
 * argument supplies the component id, and toDelete holds the categories and audio visuals that are
 * excluded from deletion and then inserted.
 */
class ComponentJalveTecDeleter(
    val storage: JalveTecStorage,
    val argument: LoadJalveTecDomainBody,
    val toDelete: JalveTecCategoriesWithJalveTec
) : Runnable {

    // Removes the component's categories and audio visuals that are not in the given data,
    // then inserts the given categories and audio visuals.
    override fun run() {
        val _categoryDao = storage.categoryDao
        val _categoryWhereStatement = "SELECT audio_visuals_category_id FROM audio_visuals_categories WHERE componentId = ?"
        // Room's pooled query has one bind slot, and SQLite numbers slots from 1. The finally
        // below returns the query to the pool, so it must not be touched after that.
        val _categoryStatement = RoomSQLiteQuery.acquire(_categoryWhereStatement, 1)
        val _categoryStatementIndex = 1
        _categoryStatement.bindLong(_categoryStatementIndex, argument.componentId.toLong())
        // Room's check throws when this blocking query would run inside a suspending transaction.
        _categoryDao.__db.assertNotSuspendingTransaction()
        val _categoryCursor = DBUtil.query(_categoryDao.__db, _categoryStatement, false, null)
        val existingCategoriesOfComponent = try {
            // The cursor count presizes the list. A NULL column is read as null rather than 0,
            // which is why isNull is checked before getInt.
            val _result = ArrayList<Int?>(_categoryCursor.count)
            while (_categoryCursor.moveToNext()) {
                val _item: Int?
                if (_categoryCursor.isNull(0)) {
                    _item = null
                } else {
                    _item = _categoryCursor.getInt(0)
                }
                _result.add(_item)
            }
            _result
        } finally {
            _categoryCursor.close()
            _categoryStatement.release()
        }

        // Every element must be a JalveTecCategoryDB, or the cast throws ClassCastException before
        // anything is deleted.
        val toDeleteCategoryIds = toDelete.jalveTecCategoriesDB.map { (it as JalveTecCategoryDB).id }
        // For stored ids [3, 5, 7] and given ids [5], categories 3 and 7 are deleted.
        val categoryIdsToDelete = existingCategoriesOfComponent.subtractIntCollection(toDeleteCategoryIds)

        val _deleteCategoryStatement = CommonUtils.compileInClauseStatement(
            categoryIdsToDelete,
            CommonUtils.newQueryBuilder(_categoryDao.__db, "DELETE FROM audio_visuals_categories WHERE audio_visuals_category_id IN ("),
            ")",
            _categoryDao.__db
        )
        // The IN clause has one placeholder per id in list order, so binding walks the same list
        // with a counter that starts at 1.
        var _deleteCategoryStatementIndex = 1
        for (_item in categoryIdsToDelete) {
            if (_item == null) {
                _deleteCategoryStatement.bindNull(_deleteCategoryStatementIndex)
            } else {
                _deleteCategoryStatement.bindLong(_deleteCategoryStatementIndex, _item.toLong())
            }
            _deleteCategoryStatementIndex++
        }
        // This delete commits in its own transaction, so it stays in place even if a later step
        // throws.
        _categoryDao.__db.beginTransaction()
        try {
            _deleteCategoryStatement.executeUpdateDelete()
            _categoryDao.__db.setTransactionSuccessful()
        } finally {
            _categoryDao.__db.endTransaction()
        }

        val _audioVisualDao = storage.jalveTecDao

        // The lookup uses the given category ids, not the deleted ones, so audio visuals of
        // deleted categories are never read or deleted here.
        val _audioVisualWhereStatement = StringUtil.newStringBuilder()
        _audioVisualWhereStatement.append("SELECT audio_visual_id FROM audio_visuals WHERE jalveTecCategoryId in (")
        // One placeholder is appended for each given category id, and the same count sizes the
        // query's bind slots.
        val _audioVisualInputSize = toDeleteCategoryIds.size
        StringUtil.appendPlaceholders(_audioVisualWhereStatement, _audioVisualInputSize)
        _audioVisualWhereStatement.append(")")
        val _audioVisualStringCount = _audioVisualInputSize
        val _audioVisualStatement = RoomSQLiteQuery.acquire(_audioVisualWhereStatement.toString(), _audioVisualStringCount)
        var _audioVisualStatementIndex = 1
        for (_item in toDeleteCategoryIds) {
            if (_item == null) {
                _audioVisualStatement.bindNull(_audioVisualStatementIndex)
            } else {
                _audioVisualStatement.bindLong(_audioVisualStatementIndex, _item.toLong())
            }
            _audioVisualStatementIndex++
        }
        _audioVisualDao.database.assertNotSuspendingTransaction()
        val _audioVisualCursor = DBUtil.query(_audioVisualDao.database, _audioVisualStatement, false, null)
        val jalveTecOfCategories = try {
            val _result = ArrayList<Int?>(_audioVisualCursor.count)
            while (_audioVisualCursor.moveToNext()) {
                val _item_1: Int?
                if (_audioVisualCursor.isNull(0)) {
                    _item_1 = null
                } else {
                    _item_1 = _audioVisualCursor.getInt(0)
                }
                _result.add(_item_1)
            }
            _result
        } finally {
            _audioVisualCursor.close()
            _audioVisualStatement.release()
        }

        // Every element must be an AudioVisualDB, or the cast throws, which leaves the category
        // delete already committed.
        val toDeleteAudioVisualIds = toDelete.jalveTecDB.map { (it as AudioVisualDB).id }
        // If audio visuals 10, 11 and 12 sit under the given categories and the given ids are [11,
        // 12], then only 10 is deleted.
        val audioVisualIdsToDelete = jalveTecOfCategories.subtractIntCollection(toDeleteAudioVisualIds)

        val _deleteAudioVisualStatement = CommonUtils.compileInClauseStatement(
            audioVisualIdsToDelete,
            CommonUtils.newQueryBuilder(
                _audioVisualDao.database,
                "DELETE FROM audio_visuals WHERE audio_visual_id IN ("
            ),
            ")",
            _audioVisualDao.database)
        var _deleteAudioVisualStatementIndex = 1
        for (_item in audioVisualIdsToDelete) {
            if (_item == null) {
                _deleteAudioVisualStatement.bindNull(_deleteAudioVisualStatementIndex)
            } else {
                _deleteAudioVisualStatement.bindLong(_deleteAudioVisualStatementIndex, _item.toLong())
            }
            _deleteAudioVisualStatementIndex++
        }

        // This transaction is opened on the audio visual DAO's database handle, separate from the
        // category delete's transaction.
        _audioVisualDao.database.beginTransaction()
        try {
            _deleteAudioVisualStatement.executeUpdateDelete()
            _audioVisualDao.database.setTransactionSuccessful()
        } finally {
            _audioVisualDao.database.endTransaction()
        }

        // Inserts run only after both deletes, using the same lists that decided what to keep.
        _categoryDao.insertNewEntities(toDelete.jalveTecCategoriesDB)
        _audioVisualDao.insertNewEntities(toDelete.jalveTecDB)
    }
}

/** The stored ids that the loaded data no longer holds. */
private fun ArrayList<Int?>.subtractIntCollection(kept: List<Int>): ArrayList<Int?> = ArrayList(this - kept.toSet())
