/*
 * Stores and reads queued CDP events through a DAO, with each operation scheduled through the
 * disk-I/O executor from SdkExecutors so that callers return before the work is done. Incoming
 * events are turned into QueueEvent rows along with the session id and an optional location before
 * storage. Reads return their results through QueueEventListener callbacks rather than as return
 * values. At construction the manager registers itself as the DAO's insert-trigger listener and
 * passes each threshold notice on to whatever listener is set on it later.
 */
package com.salesforce.marketingcloud.cdp.storage.managers

import com.salesforce.marketingcloud.cdp.events.ConsentEvent
import com.salesforce.marketingcloud.cdp.events.Event
import com.salesforce.marketingcloud.cdp.location.Coordinates
import com.salesforce.marketingcloud.cdp.logging.CdpLogger
import com.salesforce.marketingcloud.cdp.storage.dao.InsertTriggerListener
import com.salesforce.marketingcloud.cdp.storage.dao.QueueEventDao
import com.salesforce.marketingcloud.cdp.storage.events.QueueEvent
import com.salesforce.marketingcloud.sfmcsdk.components.utils.SdkExecutors
import com.salesforce.marketingcloud.sfmcsdk.components.utils.namedRunnable

class QueueEventManager(
    internal val queueEventDao: QueueEventDao,
    private val executors: SdkExecutors
) : InsertTriggerListener {

    /**
     * Receives threshold notices relayed from the DAO; while this is null, those notices are
     * dropped.
     */
    var insertTriggerListener: InsertTriggerListener? = null

    init {
        // This runs in init, so the DAO points back to this manager from construction onward.
        queueEventDao.insertTriggerListener = this
    }

    fun sendEventToQueue(
        event: Event?,
        sessionId: String,
        location: Coordinates?
    ) {
        // A null event is logged and discarded before any task is scheduled.
        if (event == null) {
            CdpLogger.w(TAG) { "Can't send a null event to the queue." }
            return
        }

        executors.diskIO.execute {
            // The QueueEvent is built inside the task, so the conversion also happens on the disk
            // executor and not on the caller's thread.
            val queueEvent = QueueEvent.createFromEvent(
                event,
                sessionId,
                location
            )
            queueEventDao.insert(queueEvent)
            CdpLogger.d(TAG) { "$queueEvent inserted." }
        }
    }

    fun getConsent(listener: QueueEventListener) {
        namedRunnable(executors.diskIO, "get_all_queue_events") {
            val queueEvents: List<QueueEvent?> = queueEventDao.consent
            listener.onGetFinished(queueEvents)
        }
    }

    fun getAll(listener: QueueEventListener) {
        namedRunnable(executors.diskIO, "get_all_queue_events") {
            val queueEvents: List<QueueEvent?> = queueEventDao.all
            listener.onGetFinished(queueEvents)
        }
    }

    fun deleteAllExceptConsent() {
        namedRunnable(executors.diskIO, "delete_all") { queueEventDao.deleteAllExceptConsent() }
    }

    fun incrementFailedCount(ids: Array<String?>) {
        namedRunnable(executors.diskIO, "increment_consent") {
            // Null ids are filtered out first, so an array holding only nulls reaches the DAO as
            // an empty array.
            queueEventDao.incrementFailedCount(ids.filterNotNull().toTypedArray())
        }
    }

    fun updateConsent(consentEvent: ConsentEvent, sessionId: String, location: Coordinates?) {
        namedRunnable(executors.diskIO, "update_consent") {
            val event = QueueEvent.createFromEvent(
                consentEvent,
                sessionId,
                location
            )
            // Uses insertOrUpdate, unlike the plain insert in sendEventToQueue.
            queueEventDao.insertOrUpdate(event)
        }
    }

    fun deleteById(ids: Array<String?>) {
        namedRunnable(executors.diskIO, "delete_by_id") {
            val count = queueEventDao.deleteById(ids.filterNotNull().toTypedArray())
            CdpLogger.d(TAG) { "Deleted $count rows." }
        }
    }

    override fun onInsertTriggerThresholdReached() {
        // The safe call makes this a no-op when no listener has been assigned.
        insertTriggerListener?.onInsertTriggerThresholdReached()
    }

    interface QueueEventListener {
        fun onGetFinished(queueEvents: List<QueueEvent?>)
    }

    companion object {
        const val TAG = "~!QueueEventManager"
    }
}
