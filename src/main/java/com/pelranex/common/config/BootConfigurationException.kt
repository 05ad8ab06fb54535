/*
 * Throwable carrying a message for boot configuration failures.
 */
package com.pelranex.common.config

class BootConfigurationException(message: String?) : Throwable(message = message)
