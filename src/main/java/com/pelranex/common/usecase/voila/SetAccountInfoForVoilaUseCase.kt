/*
 * Sets account info for Voila, using either the registration postal code or one that is supplied.
 */
package com.pelranex.common.usecase.voila

import com.dralanor.trikot.streams.reactive.promise.Promise

interface SetAccountInfoForVoilaUseCase {
    fun setInfoForVoilaWithRegistrationPostalCode(): Promise<Unit>
    fun setInfoForVoila(postalCode: String): Promise<Unit>
}
