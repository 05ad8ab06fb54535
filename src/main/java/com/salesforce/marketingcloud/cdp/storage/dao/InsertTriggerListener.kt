/*
 * Callback that the event DAO fires after an insert when the stored row count lands on a multiple
 * of its threshold.
 */
package com.salesforce.marketingcloud.cdp.storage.dao

interface InsertTriggerListener {
    fun onInsertTriggerThresholdReached()
}
