/*
 * Converts SDK events to queued database rows and back. createFromEvent builds a JSON payload from
 * an Event, a session id and an optional location. toContentValues encrypts that payload into
 * EventTable columns. fromCursor reads a row, decrypts the payload and rebuilds the object. Both
 * directions therefore need an EncryptionManager that can reverse each other's output, and any
 * read failure surfaces as QueueEventConversionException.
 */
package com.salesforce.marketingcloud.cdp.storage.events

import android.content.ContentValues
import android.database.Cursor
import com.salesforce.marketingcloud.cdp.asISO8601
import com.salesforce.marketingcloud.cdp.events.Event
import com.salesforce.marketingcloud.cdp.exceptions.QueueEventConversionException
import com.salesforce.marketingcloud.cdp.fromISO8601ToDate
import com.salesforce.marketingcloud.cdp.location.Coordinates
import com.salesforce.marketingcloud.cdp.logging.CdpLogger
import com.salesforce.marketingcloud.cdp.storage.db.EventTable
import com.salesforce.marketingcloud.sfmcsdk.components.encryption.EncryptionManager
import java.util.Date
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from the companion factories.
 */
class QueueEvent private constructor(
    val eventId: String,
    val category: String,
    val payload: JSONObject,
    val createdAt: Date,
    val priority: Int
) {

    companion object {
        private const val TAG = "~!QueueEvent"

        /**
         * createdAt defaults to the current time and feeds both the payload's dateTime and the
         * created_date column.
         */
        internal fun createFromEvent(event: Event, sessionId: String, location: Coordinates?, createdAt: Date = Date()): QueueEvent {
            val payload = JSONObject().apply {
                put("eventId", event.id)
                put("sessionId", sessionId)
                put("dateTime", createdAt.asISO8601())
                put("eventType", event.eventType)
                // A CONSENT event is reported as ENGAGEMENT inside the payload, while the object's
                // category and priority still use the original category.
                val category = if (event.category == Event.Category.CONSENT) {
                    Event.Category.ENGAGEMENT
                } else {
                    event.category
                }
                put("category", category)
                put("channel", "mobile")
                location?.let {
                    put("latitude", it.latitude)
                    put("longitude", it.longitude)
                }
                // Attributes are written after the built-in keys, so an attribute named, for
                // example, "eventId" overwrites it; null keys or values are skipped, and Booleans
                // become 1 or 0 (true gives 1).
                event.attributes?.forEach { (k, v) ->
                    if (k == null || v == null) return@forEach

                    put(
                        k, when (v) {
                            is Boolean -> if (v) 1 else 0
                            else -> v
                        }
                    )
                }
            }
            // The !! throws when the event has no id.
            return QueueEvent(event.id!!, event.category.toString(), payload, createdAt, event.category.priority)
        }

        internal fun fromCursor(cursor: Cursor, encryptionManager: EncryptionManager): QueueEvent {
            return try {
                val eventId = cursor.getString(cursor.getColumnIndex(EventTable.Columns.EVENT_ID))
                val category = cursor.getString(cursor.getColumnIndex(EventTable.Columns.CATEGORY))
                val failedAttempts = cursor.getInt(cursor.getColumnIndex(EventTable.Columns.FAILED_ATTEMPTS))
                val createdDate =
                    cursor.getString(cursor.getColumnIndex(EventTable.Columns.CREATED_DATE))?.let { it.fromISO8601ToDate() }
                val priority = cursor.getInt(cursor.getColumnIndex(EventTable.Columns.PRIORITY))
                val encryptedPayload = cursor.getString(cursor.getColumnIndex(EventTable.Columns.PAYLOAD))
                val decryptedPayload = encryptedPayload?.let { encryptionManager.decrypt(it) }?.let { JSONObject(it) }

                // A null id, category, date or payload raises an exception here, which the catch
                // below wraps again before rethrowing.
                if (eventId == null || category == null || createdDate == null || failedAttempts == null || decryptedPayload == null || priority == null) {
                    throw QueueEventConversionException(eventId, "One or more columns returned unexpected null")
                }

                QueueEvent(
                    eventId,
                    category,
                    decryptedPayload,
                    createdDate,
                    priority
                )
            } catch (e: Exception) {
                // The event id is read again so that the log and the rethrown exception identify
                // the failing row.
                val conversionException = QueueEventConversionException(cursor.getString(cursor.getColumnIndex(EventTable.Columns.EVENT_ID)), e.message)
                CdpLogger.e(TAG, conversionException) { "Encountered throwable unwrapping ${EventTable.name} row from Cursor" }
                CdpLogger.w(TAG) { "Failed to convert ${EventTable.name} row to ${QueueEvent::class.simpleName}" }
                throw conversionException
            }
        }
    }

    /**
     * request_id and failed_attempts are not set, so a new row gets NULL and the column default 0.
     */
    internal fun toContentValues(encryptionManager: EncryptionManager): ContentValues {
        return ContentValues().apply {
            put(EventTable.Columns.EVENT_ID, eventId)
            put(EventTable.Columns.PRIORITY, priority)
            // The payload is stored only in encrypted form; fromCursor must decrypt it before
            // parsing it as JSON.
            put(EventTable.Columns.PAYLOAD, encryptionManager.encrypt(payload.toString()))
            // The ISO 8601 text is parsed back by fromISO8601ToDate in fromCursor.
            put(EventTable.Columns.CREATED_DATE, createdAt.asISO8601())
            put(EventTable.Columns.CATEGORY, category)
        }
    }
}
