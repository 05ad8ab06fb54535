/*
 * Tags Event with the ENGAGEMENT category and exposes construction only through a factory that
 * turns argument failures into null.
 */
package com.salesforce.marketingcloud.cdp.events

public class EngagementEvent @Throws(IllegalArgumentException::class) private constructor(eventType: String, attributes: Map<String, Any?>? = null, allowReservedName: Boolean = false, id: String? = null) : Event(eventType, attributes, allowReservedName, id) {

    override val category = Category.ENGAGEMENT


    internal companion object {
        /**
         * Returns null when construction throws IllegalArgumentException, so callers can drop
         * invalid events with listOfNotNull instead of failing.
         */
        fun create(eventType: String, attributes: Map<String, Any?>? = null, allowReservedName: Boolean = false, id: String? = null): Event? = try {
            EngagementEvent(eventType, attributes, allowReservedName, id)
        } catch (e: IllegalArgumentException) {
            null
        }

    }
}
