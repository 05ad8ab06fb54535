/*
 * Provides the validity period as raw and regular streams, a formatted start date that falls back
 * to now, and a range check.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.model.dialog.ValidityPeriodCommon
import com.soywiz.klock.DateTimeTz

interface ValidityPeriodServiceBridge {
    fun getRawValidityPeriod(): ConcretePublisher<ValidityPeriodCommon>
    fun getValidityPeriod(): ConcretePublisher<ValidityPeriodCommon>
    fun getFormattedValidityPeriodStartDateOrNow(): String
    /**
     * Both bounds are DateTimeTz, so each one carries its own offset.
     */
    fun isValidityPeriodInRange(startDate: DateTimeTz, endDate: DateTimeTz): Boolean
}
