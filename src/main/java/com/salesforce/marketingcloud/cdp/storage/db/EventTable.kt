/*
 * Defines the SQLite "events" table: its name, column names and CREATE statement, which the Table
 * base uses to create, check and rebuild it.
 */
package com.salesforce.marketingcloud.cdp.storage.db

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object EventTable : Table() {
    override val name = "events"


    override val tag = "~!EventTable"


    /**
     * isValid selects exactly these columns, so any of them missing from the stored table makes
     * validation fail and the table be rebuilt.
     */
    override val allColumns = listOf(
        Columns.EVENT_ID,
        Columns.CREATED_DATE,
        Columns.PRIORITY,
        Columns.PAYLOAD,
        Columns.CATEGORY,
        Columns.REQUEST_ID,
        Columns.FAILED_ATTEMPTS
    )


    /**
     * event_id is the primary key, so two rows cannot share an id; failed_attempts starts at 0
     * when an insert omits it.
     */
    override val createStatements =
        "CREATE TABLE $name(${Columns.EVENT_ID} TEXT PRIMARY KEY, ${Columns.CREATED_DATE} TEXT, ${Columns.PRIORITY} INTEGER , ${Columns.CATEGORY} TEXT, ${Columns.PAYLOAD} TEXT , ${Columns.REQUEST_ID} TEXT NULL, ${Columns.FAILED_ATTEMPTS} INTEGER DEFAULT 0);"

    /**
     * @suppress
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    internal object Columns {
        const val CREATED_DATE = "created_date"
        const val FAILED_ATTEMPTS = "failed_attempts"
        const val PAYLOAD = "enc_payload"
        const val REQUEST_ID = "request_id"
        const val CATEGORY = "category"
        const val EVENT_ID = "event_id"
        const val PRIORITY = "priority"

    }

}
