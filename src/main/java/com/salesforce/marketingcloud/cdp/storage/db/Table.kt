/*
 * Base for SQLite table definitions: each subclass supplies a name, column list, log tag and
 * CREATE SQL. The shared methods create the table, check that every listed column can be selected,
 * and drop and recreate it when that check fails.
 */
package com.salesforce.marketingcloud.cdp.storage.db

import android.database.sqlite.SQLiteDatabase
import androidx.annotation.RestrictTo
import com.salesforce.marketingcloud.cdp.logging.CdpLogger

@RestrictTo(RestrictTo.Scope.LIBRARY)
abstract class Table {
    abstract val name: String
    abstract val allColumns: List<String>
    abstract val tag: String
    abstract val createStatements: String

    fun create(db: SQLiteDatabase) {
        CdpLogger.d(tag) { "Creating table: $name" }
        db.execSQL(createStatements)
    }

    /**
     * Recovery drops the table, so all its rows are lost; an error during recovery is logged and
     * false is returned.
     */
    fun validate(db: SQLiteDatabase): Boolean {
        var valid = isValid(db)
        if (!valid) {
            try {
                drop(db)
                create(db)
                valid = isValid(db)
            } catch (e: Exception) {
                CdpLogger.e(tag) { "Unable to recover $name" }
            }
        }

        return valid
    }

    fun isValid(db: SQLiteDatabase): Boolean {
        var valid = true

        try {
            val query = StringBuilder()
            query.append("SELECT ")
            query.append(allColumns.joinToString())
            query.append(" from $name")

            // Compiling without executing is enough to fail on a missing table or column, for
            // example "SELECT event_id, created_date, ... from events".
            db.compileStatement(query.toString())
        } catch (e: Exception) {
            CdpLogger.w(tag) { "$name is invalid" }
            valid = false
        }
        return valid
    }

    internal fun drop(db: SQLiteDatabase) {
        CdpLogger.e(tag) { "Dropping invalid table: $name" }
        // IF EXISTS keeps the drop from throwing when the table is already gone.
        db.execSQL("DROP TABLE IF EXISTS $name")
    }
}
