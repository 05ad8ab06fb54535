// Stand-in for the CDP SDK's event base class (com.salesforce.marketingcloud.cdp.events), which the
// partial CDP sources extend but lack and no registry here serves: an event type, its attributes,
// an id and a category.
package com.salesforce.marketingcloud.cdp.events

import java.util.UUID

abstract class Event(
    val eventType: String,
    val attributes: Map<String, Any?>? = null,
    allowReservedName: Boolean = false,
    id: String? = null,
) {
    val id: String? = id ?: UUID.randomUUID().toString()

    abstract val category: Category

    init {
        require(eventType.isNotBlank()) { "The event type cannot be blank." }
        require(allowReservedName || eventType !in RESERVED_TYPES) { "The event type $eventType is reserved." }
    }

    /** Lower priority values are kept longest in the queue. */
    enum class Category(val priority: Int) {
        CONSENT(0),
        PROFILE(1),
        ENGAGEMENT(2),
    }

    private companion object {
        // Made by the SDK itself from app behaviours.
        val RESERVED_TYPES = setOf("appEvents")
    }
}
