/*
 * Opens the CDP SQLite database at version 1, creates every table listed in TABLES when the
 * database is first created, and lets callers check those tables afterwards. verifyDatabaseReady
 * validates each table in list order against the writable database. It throws
 * CorruptDatabaseException naming the first table that fails, so the tables after it go unchecked.
 */
package com.salesforce.marketingcloud.cdp.storage

import android.database.sqlite.SQLiteDatabase
import com.salesforce.marketingcloud.cdp.exceptions.CorruptDatabaseException
import com.salesforce.marketingcloud.cdp.storage.db.EventTable
import com.salesforce.marketingcloud.cdp.storage.db.Table
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.storage.SFMCSdkSQLiteOpenHelper
import java.util.Locale

class CdpSQLiteOpenHelper(
    databaseName: String,
    components: SFMCSdkComponents,
) : SFMCSdkSQLiteOpenHelper(
    databaseName,
    DATABASE_VERSION,
    components
) {

    companion object {

        private const val DATABASE_VERSION = 1

        /**
         * A table added here is created by onCreate and checked by verifyDatabaseReady.
         */
        val TABLES = listOf<Table>(
            EventTable
        )

    }

    override fun onCreate(db: SQLiteDatabase) {
        TABLES.forEach { t -> t.create(db) }
    }

    fun verifyDatabaseReady() {
        TABLES.forEach { table ->
            if (!table.validate(writableDatabase)) {
                throw CorruptDatabaseException(
                    String.format(
                        Locale.ENGLISH,
                        "%s table could not be initialized.",
                        table.name
                    )
                )
            }
        }
    }

    /**
     * No migration steps are defined, so a version change leaves existing tables untouched.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
