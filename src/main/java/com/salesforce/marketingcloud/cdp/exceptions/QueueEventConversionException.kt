/*
 * Exception carrying a nullable event id alongside an overridden message.
 */
package com.salesforce.marketingcloud.cdp.exceptions

internal class QueueEventConversionException(
    val eventId: String?,
    override val message: String?
) : Exception()
