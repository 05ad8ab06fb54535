/*
 * Contract for storing queued events in a bounded SQLite table. Its default ContentValues insert
 * trims the table and then adds the row in one transaction, so the row count never grows past
 * maxRows. The other members cover reads, failure counting, request-id clearing and the
 * insert-threshold listener.
 */
package com.salesforce.marketingcloud.cdp.storage.dao

import android.content.ContentValues
import com.salesforce.marketingcloud.cdp.logging.CdpLogger
import com.salesforce.marketingcloud.cdp.storage.events.QueueEvent

interface QueueEventDao : SQLiteDAO {

    /**
     * Upper bound on stored rows that the insert below keeps.
     */
    val maxRows: Int

    fun insert(queueEvent: QueueEvent): Long

    // Makes room for the new row before inserting, all within one transaction.
    override fun insert(values: ContentValues): Long =
        try {
            db?.beginTransaction()
            // Keeps maxRows - 1 rows so the new row brings the count back to maxRows, e.g. 200
            // rows with maxRows 200 leaves 199 and then 200 again.
            trimTableIfNecessary(maxRows - 1)
            val rowId = super.insert(values)
            db?.setTransactionSuccessful()
            rowId
        } catch (e: Exception) {
            CdpLogger.e("~!QueueEventDao") { "Failed to trim events.  Error: ${e.message}" }
            // On any exception the transaction ends without being marked successful, so the trim
            // is rolled back and 0 is returned.
            0
        } finally {
            db?.endTransaction()
        }


    fun insertOrUpdate(queueEvent: QueueEvent): Long

    fun trimTableIfNecessary(rowsToKeep: Int)

    val all: List<QueueEvent>

    val consent: List<QueueEvent>

    fun deleteById(eventIds: Array<String>): Int

    fun deleteFailed(failCountThreshold: Int): Int

    fun incrementFailedCount(ids: Array<String>)

    fun clearWithRequestId(requestId: String): Int

    fun clearAllRequestIds(): Int

    var insertTriggerListener: InsertTriggerListener?
}
