/*
 * Keeps analytics events in an SQLite table, converting them to and from rows through QueueEvent
 * with the EncryptionManager. Each insert goes through the interface's trimming insert and may
 * then notify the listener. Reads return events by creation date and delete rows that cannot be
 * converted. Sending code uses the failure counter and request-id columns to retry, drop or
 * release events. insertOrUpdate holds at most one consent-priority row by deleting the old ones
 * before inserting.
 */
package com.salesforce.marketingcloud.cdp.storage.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.salesforce.marketingcloud.cdp.events.Event
import com.salesforce.marketingcloud.cdp.exceptions.QueueEventConversionException
import com.salesforce.marketingcloud.cdp.logging.CdpLogger
import com.salesforce.marketingcloud.cdp.storage.db.EventTable
import com.salesforce.marketingcloud.cdp.storage.events.QueueEvent
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import java.util.Locale

internal class QueueEventDaoImpl(
    override var db: SQLiteDatabase?,
    private val encryptionManager: EncryptionManager
) : QueueEventDao {

    override var insertTriggerListener: InsertTriggerListener? = null

    override val tableName: String = EventTable.name

    /**
     * Cap of 200 rows, used by the interface insert as 199 kept plus the new one.
     */
    override val maxRows: Int = 200

    override val consent: List<QueueEvent>
        get() {
            // Selects only rows whose priority equals the consent category's priority, oldest
            // first.
            val selectionArgs: Array<String> = arrayOf(Event.Category.CONSENT.priority.toString())
            val selection = "priority=?"
            val cursor = query(selection = selection, selectionArgs = selectionArgs, orderBy = "created_date")
            return cursorToQueueEventList(cursor)
        }

    override val all: List<QueueEvent>
        get() {
            val cursor: Cursor? = query(orderBy = "created_date")
            return cursorToQueueEventList(cursor)
        }

    // Reads all rows and closes the cursor; rows that fail to convert are removed from the table.
    private fun cursorToQueueEventList(cursor: Cursor?): List<QueueEvent> {
        val corruptedEventIds = mutableListOf<String>()
        return mutableListOf<QueueEvent>().let { result ->
            var cursorEvent: QueueEvent?
            cursor?.apply {
                while (true) {
                    // Each row is converted on its own, so one bad row does not stop the rest from
                    // loading.
                    cursorEvent = if (moveToNext()) {
                        try {
                            QueueEvent.fromCursor(this, encryptionManager)
                        } catch (e: QueueEventConversionException) {
                            // A conversion failure with no event id is skipped silently and its
                            // row is left in the table.
                            e.eventId?.run { corruptedEventIds.add(this) }
                            null
                        }
                    } else {
                        // The cursor is closed only after it runs past the last row.
                        this.close()
                        break;
                    }
                    cursorEvent?.run { result.add(this) }
                }
            }

            if (corruptedEventIds.size > 0) {
                corruptedEventIds.toTypedArray().apply {
                    CdpLogger.w(TAG) {
                        "Corrupted entities with the following IDs were deleted: ${this.joinToString()}"
                    }
                    deleteById(this)
                }
            }

            result
        }
    }

    override fun deleteFailed(failCountThreshold: Int): Int {
        // Rows whose failure count equals or exceeds the threshold are removed.
        val whereClause = "failed_attempts >= ?"
        val whereArgs: Array<String> = arrayOf(failCountThreshold.toString())
        return delete(whereClause, whereArgs)
    }

    override fun deleteById(eventIds: Array<String>): Int {
        // Single quotes are doubled before the ids are put into the literal list, e.g. a and b'c
        // become event_id IN ('a','b''c').
        val ids = TextUtils.join("','", eventIds.map { it.replace("'", "''") })
        val whereClause = "event_id IN ('$ids')"
        return delete(whereClause)
    }

    override fun incrementFailedCount(ids: Array<String>) {
        try {
            val updateSql = StringBuilder("UPDATE ").apply {
                append(tableName).append(" SET ")
                append("failed_attempts")
                append(" = ").append("failed_attempts").append(" + 1")
                append(" WHERE ").append("event_id").append(" IN ('")
                    .append(TextUtils.join("','", ids.map { it.replace("'", "''") })).append("')")
                // Only rows still below MAX_ALLOWED_FAILURES are incremented, so a row at 4
                // becomes 5 but none goes past 5.
                append(" AND ").append("failed_attempts").append("<").append(MAX_ALLOWED_FAILURES).append(";")
            }.toString()
            execSql(updateSql)
            // Rows that just reached the limit are then deleted, so a fifth failure removes the
            // event.
            delete("failed_attempts>=$MAX_ALLOWED_FAILURES", null).run {
                if (this > 0) CdpLogger.d(TAG) { "$this records cleaned up." }
            }

        } catch (e: SQLException) {
            CdpLogger.e(TAG) { "failed_attempts column failed to increment" }
        }
    }

    override fun clearWithRequestId(requestId: String) =
        ContentValues(1).apply { putNull("request_id") }.run {
            val whereClause = "request_id = ?"
            val whereArgs = arrayOf(requestId)
            update(this, whereClause, whereArgs)
        }

    override fun clearAllRequestIds() =
        ContentValues(1).apply { putNull("request_id") }.run { update(this) }

    // Deletes the lowest-priority, oldest rows so that only rowsToKeep remain.
    override fun trimTableIfNecessary(rowsToKeep: Int) {
        val currentRows: Long = getCurrentRows()
        // When the count is already below rowsToKeep nothing is deleted. Otherwise the LIMIT
        // removes currentRows - rowsToKeep rows, taking the largest priority values first and the
        // oldest rows within a priority.
        if (currentRows >= rowsToKeep) {
            String.format(
                Locale.US,
                "%s IN ( SELECT %s FROM %s ORDER BY %s DESC, %s ASC LIMIT %d )",
                "event_id",
                "event_id",
                tableName,
                "priority",
                "created_date",
                currentRows - rowsToKeep
            ).run {
                delete(this)
            }
        }
    }

    override fun insert(queueEvent: QueueEvent): Long {
        CdpLogger.d(TAG) { "Inserting $queueEvent ..." }
        // This calls the interface's trimming insert, so the table is capped before the row is
        // added.
        val rowId = insert(queueEvent.toContentValues(encryptionManager))
        // The count is read after the insert. Once the table holds 200 rows, every insert leaves
        // exactly 200, a multiple of 20, so the listener fires on each insert from then on.
        if (getCurrentRows() % MINIMUM_EVENT_THRESHOLD == 0L) {
            insertTriggerListener?.onInsertTriggerThresholdReached()
        }

        return rowId
    }

    override fun insertOrUpdate(queueEvent: QueueEvent): Long =
        try {
            // Deleting the old consent rows and inserting the new one share a transaction, so a
            // thrown exception rolls back the delete as well.
            db?.beginTransaction()
            deleteConsent()
            insert(queueEvent).apply {
                db?.setTransactionSuccessful()
            }
        } catch (e: Exception) {
            // Failures return 0 without logging.
            0
        } finally {
            db?.endTransaction()
        }

    /**
     * Deletes every consent-priority row.
     */
    internal fun deleteConsent() =
        "priority=?".let { delete(it, arrayOf(Event.Category.CONSENT.priority.toString())) }

    companion object {
        const val TAG = "~!QueueEventDaoImpl"
        /**
         * Failure count at which incrementFailedCount deletes an event.
         */
        const val MAX_ALLOWED_FAILURES = 5
        /**
         * Row-count multiple at which insert notifies insertTriggerListener.
         */
        const val MINIMUM_EVENT_THRESHOLD = 20
    }
}
