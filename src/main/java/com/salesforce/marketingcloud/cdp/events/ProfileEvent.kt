/*
 * Creates profile-category events through a factory that returns null instead of throwing when
 * construction fails with IllegalArgumentException.
 */
package com.salesforce.marketingcloud.cdp.events

class ProfileEvent private constructor(eventType: String, attributes: Map<String, Any?>?, id: String?) : Event(eventType, attributes = attributes, id = id) {

    override val category = Category.PROFILE

    companion object {

        /**
         * Any IllegalArgumentException from construction yields null, so callers must check or
         * filter the result.
         */
        fun create(eventType: String, attributes: Map<String, Any?>? = null, id: String? = null): Event? =
            try {
                ProfileEvent(eventType, attributes, id)
            } catch (e: IllegalArgumentException) {
                null // Swallow.
            }
    }
}
