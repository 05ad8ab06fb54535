/*
 * Adapts the platform validity-period service to the shared bridge interface. Its two observable
 * streams are mapped to the common model type and converted to ConcretePublisher. Formatting and
 * the range check are plain synchronous calls to the service. The range check first turns klock
 * DateTimeTz values into java.util.Date.
 */
package com.pelranex.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import com.pelranex.common.model.dialog.ValidityPeriodCommon
import com.pelranex.extensions.toConcretePublisher
import com.pelranex.service.ValidityPeriodService
import com.soywiz.klock.DateTimeTz

import java.util.Date

class AndroidValidityPeriodServiceBridge(
    private val validityPeriodService: ValidityPeriodService
) : ValidityPeriodServiceBridge {
    /**
     * Raw and non-raw streams are mapped the same way, so any difference between them comes from
     * the service's two observables.
     */
    override fun getRawValidityPeriod(): ConcretePublisher<ValidityPeriodCommon> =
        validityPeriodService.rawValidityPeriodObservable
            .map { it.toCommonType() }
            .toConcretePublisher()

    override fun getValidityPeriod(): ConcretePublisher<ValidityPeriodCommon> =
        validityPeriodService.validityPeriodObservable
            .map { it.toCommonType() }
            .toConcretePublisher()

    override fun getFormattedValidityPeriodStartDateOrNow(): String =
        validityPeriodService.getFormattedValidityPeriodStartDateOrNow()

    /**
     * The local wall-clock time is read as if it were UTC millis, so the offset is not applied:
     * 10:00 at +02:00 becomes a Date for 10:00 UTC, not 08:00 UTC.
     */
    override fun isValidityPeriodInRange(startDate: DateTimeTz, endDate: DateTimeTz): Boolean =
        validityPeriodService.isValidityPeriodInRange(Date(startDate.local.unixMillisLong), Date(endDate.local.unixMillisLong))
}
