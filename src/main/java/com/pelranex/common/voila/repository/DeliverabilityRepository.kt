/*
 * Contract for checking a postal code, answering through a Publisher of DataState with Boolean
 * data or a Throwable error.
 */
package com.pelranex.common.voila.repository

import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface DeliverabilityRepository {
    fun postalCodeInsideVoilaArea(postalCode: String): Publisher<DataState<Boolean, Throwable>>
}
