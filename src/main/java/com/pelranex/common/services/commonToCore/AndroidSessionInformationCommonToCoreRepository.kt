/*
 * Forwards the request to mark the dialog as shown to the session information repository from the
 * service locator.
 */
package com.pelranex.common.services.commonToCore

import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.SessionInformationCommonToCoreRepository
import com.pelranex.common.repository.session.SessionInformationRepository

class AndroidSessionInformationCommonToCoreRepository : SessionInformationCommonToCoreRepository {

    /**
     * Unlike a lazy delegate, this getter reads the locator on every access, so each call uses
     * whichever repository it currently holds.
     */
    private val sessionInformationRepository: SessionInformationRepository
        get() = ServiceLocatorHolder.serviceLocator.sessionInformationRepository

    override fun markVoilaDialogAsShown() {
        sessionInformationRepository.markVoilaDialogAsShown()
    }

}
