/*
 * Publishes whether the Voila dialog should show and records its dismissal.
 */
package com.pelranex.common.repository.session

import org.reactivestreams.Publisher

interface SessionInformationRepository {
    val shouldShowVoilaDialog: Publisher<Boolean>

    fun markVoilaDialogAsShown()
}
