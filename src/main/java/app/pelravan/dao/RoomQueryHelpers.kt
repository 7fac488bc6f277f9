package app.pelravan.dao

import android.content.Context
import androidx.collection.LongSparseArray
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteStatement
import com.quaderel.domain.component.model.ComponentDomainModel
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

object RoomQueryHelpers {

    /** Binds the key at [index] and returns the next argument index. */
    @JvmStatic
    fun bindLongKey(
        sparseArray: LongSparseArray<*>,
        index: Int,
        statement: RoomSQLiteQuery,
        bindIndex: Int,
        argIndex: Int,
        increment: Int
    ): Int {
        // bindIndex and argIndex are separate, so the returned argIndex does not have to equal the
        // bound position.
        statement.bindLong(bindIndex, sparseArray.keyAt(index))
        return argIndex + increment
    }

    /** Starts the SQL of a write whose IN list is sized per call, off a suspending transaction. */
    @JvmStatic
    fun newQueryBuilder(database: RoomDatabase, sql: String): StringBuilder {
        database.assertNotSuspendingTransaction()
        return StringUtil.newStringBuilder().append(sql)
    }

    @JvmStatic
    fun appendKeyPlaceholders(
        builder: StringBuilder,
        prefix: String,
        sparseArray: LongSparseArray<*>,
        placeholderBuilder: StringBuilder,
        suffix: String
    ): Int {
        builder.append(prefix)
        val count = sparseArray.size()
        // The placeholders go to placeholderBuilder, not builder; builder gets only prefix and
        // suffix. The returned count is the number of keys needing binding.
        StringUtil.appendPlaceholders(placeholderBuilder, count)
        builder.append(suffix)
        return count
    }

    @JvmStatic
    fun combineListHash(list: List<*>, result: Int, multiplier: Int): Int =
        (result + list.hashCode()) * multiplier

    @JvmStatic
    fun createMutablePropertyReference(
        owner: Class<*>,
        name: String,
        signature: String
    ): KMutableProperty1<*, *> =
        Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, 0))

    @JvmStatic
    fun getStringResource(context: Context, resId: Int, message: String): String {
        // message is ignored; only the resource text is returned.
        return context.resources.getString(resId)
    }

    @JvmStatic
    fun concatLong(text: String, value: Long): String =
        StringBuilder(text).append(value).toString()

    @JvmStatic
    fun appendComponent(
        builder: StringBuilder,
        model: ComponentDomainModel,
        separator: Char
    ): String {
        // The model is appended via its toString, and the whole builder contents so far are
        // returned, not just this entry.
        builder.append(model).append(separator)
        return builder.toString()
    }

    @JvmStatic
    fun newNonNullArrayList(list: List<*>, name: String): ArrayList<Any?> = arrayListOf()

    /** Ends the SQL begun by [newQueryBuilder] with one placeholder per id and [suffix], and compiles it. */
    @JvmStatic
    fun compileWithPlaceholders(ids: List<*>, builder: StringBuilder, suffix: String, database: RoomDatabase): SupportSQLiteStatement {
        StringUtil.appendPlaceholders(builder, ids.size)
        builder.append(suffix)
        return database.compileStatement(builder.toString())
    }

    /** The int ids the query (one int parameter, one int column) returns, in row order. */
    @JvmStatic
    fun queryIds(database: RoomDatabase, sql: String, key: Int): List<Int?> = queryColumn(database, sql, listOf(key), false)

    /** Column 0 of the rows [sql] selects with [args] bound, in row order: text when [asText], else ints; NULL gives null. */
    @JvmStatic
    fun <T> queryColumn(database: RoomDatabase, sql: String, args: List<*>, asText: Boolean): List<T> {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        bindArgs(query, args)
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false, null)
        try {
            val values = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) {
                @Suppress("UNCHECKED_CAST")
                values.add((if (cursor.isNull(0)) null else if (asText) cursor.getString(0) else cursor.getInt(0)) as T)
            }
            return values
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** "[sqlPrefix]?,...,?)" with [size] placeholders. */
    @JvmStatic
    fun inList(sqlPrefix: String, size: Int): String =
        StringUtil.newStringBuilder().append(sqlPrefix).also { StringUtil.appendPlaceholders(it, size) }.append(")").toString()

    /** Binds [args] from position 1 on: null as NULL, a number as a long, anything else as text. */
    @JvmStatic
    fun bindArgs(program: SupportSQLiteProgram, args: List<*>) {
        args.forEachIndexed { index, arg ->
            when (arg) {
                null -> program.bindNull(index + 1)
                is Number -> program.bindLong(index + 1, arg.toLong())
                else -> program.bindString(index + 1, arg.toString())
            }
        }
    }

    /** Runs the shared [statement] with [args] bound in order, in one transaction off a suspending one, and releases it. */
    @JvmStatic
    fun runShared(database: RoomDatabase, statement: SharedSQLiteStatement, vararg args: Any?) {
        database.assertNotSuspendingTransaction()
        val stmt = statement.acquire()
        bindArgs(stmt, args.asList())
        database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            statement.release(stmt)
        }
    }

    /** [adapter]'s delete or update of every entity, in one transaction, off a suspending one. */
    @JvmStatic
    fun <T> handleAll(database: RoomDatabase, adapter: EntityDeletionOrUpdateAdapter<T>, entities: Iterable<T>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            adapter.handleMultiple(entities)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Runs "[sqlPrefix] (?, ...)" with the ids bound in order, in one transaction. */
    @JvmStatic
    fun deleteByIds(database: RoomDatabase, sqlPrefix: String, ids: List<*>) {
        val statement = compileWithPlaceholders(ids, newQueryBuilder(database, sqlPrefix), ")", database)
        bindArgs(statement, ids)
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            statement.close()
        }
    }
}
