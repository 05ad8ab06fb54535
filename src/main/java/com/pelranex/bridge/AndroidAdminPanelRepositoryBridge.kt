/*
 * Exposes the admin panel's preview-mode flag as a SCRATCH observable, read from whichever service
 * locator ServiceLocatorHolder has most recently emitted.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.extensions.toObservable

class AndroidAdminPanelRepositoryBridge : AdminPanelRepositoryBridge {

    override fun allowPreviewMode(): SCRATCHObservable<Boolean> {
        // switchMap drops the previous locator's flag stream whenever a new locator is emitted.
        return ServiceLocatorHolder.serviceLocatorPublisher.switchMap { it.adminPanelRepository.getAllowPreviewMode().filterNotNull { allow -> allow } }
            .toObservable()
    }
}
