/*
 * Default SQLite helpers for a single table, all built on the nullable db and tableName supplied
 * by the implementer. Each helper turns a null database into a fallback instead of throwing: -1
 * for insert, update and delete, a null cursor for query, and 0 for the row count.
 */
package com.salesforce.marketingcloud.cdp.storage.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.salesforce.marketingcloud.cdp.events.Event

interface SQLiteDAO {

    var db: SQLiteDatabase?

    val tableName: String

    fun query(
        columns: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null
    ): Cursor? =
        db?.query(false, tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit)


    fun insert(values: ContentValues): Long = db?.insert(tableName, null, values) ?: -1

    fun update(
        values: ContentValues,
        whereClause: String? = null,
        whereArgs: Array<String>? = null
    ): Int =
        db?.update(tableName, values, whereClause, whereArgs) ?: -1

    /**
     * The consent priority is put into the clause directly rather than passed as an argument.
     */
    fun deleteAllExceptConsent(): Int = "priority != ${Event.Category.CONSENT.priority}".run { delete(this) }

    fun delete(whereClause: String?, whereArgs: Array<String>? = null): Int =
        db?.delete(tableName, whereClause, whereArgs) ?: -1

    fun execSql(sql: String) {
        db?.execSQL(sql)
    }

    /**
     * Counts every row in the table; a null database reports 0, which lets the trim step delete
     * nothing.
     */
    fun getCurrentRows(): Long = db?.run { DatabaseUtils.queryNumEntries(this, tableName) } ?: 0
}
