/*
 * Defines an internal IllegalStateException subtype that carries only a message.
 */
package com.salesforce.marketingcloud.cdp.exceptions

internal class CorruptDatabaseException(message: String) : java.lang.IllegalStateException(message)
