/*
 * Supplies the current zoned time. The companion is the default provider that uses the local
 * clock, and it also builds custom providers from a lambda.
 */
package com.pelranex.common.service

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTimeTz

fun interface TimeProviderTz {
    fun now(): DateTimeTz
    fun nowToStringFormatted(format: DateFormat = DateFormat.FORMAT1) = now().format(format)

    companion object : TimeProviderTz {
        // Wraps the lambda so that each now() call runs it again.
        operator fun invoke(callback: () -> DateTimeTz) = TimeProviderTz { callback() }
        override fun now(): DateTimeTz = DateTimeTz.nowLocal()
    }
}
