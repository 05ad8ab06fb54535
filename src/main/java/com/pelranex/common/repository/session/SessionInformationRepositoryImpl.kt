/*
 * Drives the Voila dialog flag and a session start time from Gigya login state. Init opens two
 * isLoggedIn subscriptions under one CancellableManager. Callers read the flag and clear it with
 * markVoilaDialogAsShown, and it stays cleared until login emits true again.
 */
package com.pelranex.common.repository.session

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.concurrent.setOrThrow
import com.dralanor.trikot.foundation.date.Date
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.isLoggedIn
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single

@Single
internal class SessionInformationRepositoryImpl(
    private val gigyaRepository: GigyaRepository
) : SessionInformationRepository {
    private val cancellableManager = CancellableManager()

    private val sessionStartTimestamp = AtomicReference(Date.now.epoch)

    /**
     * Starts false. Every login emission overwrites it, so each true emission sets it again even
     * after it was marked shown.
     */
    override val shouldShowVoilaDialog: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    init {
        resetSessionStartTimeOnLogout()
        markVoilaDialogAsToBeShownAfterLogin()
    }

    override fun markVoilaDialogAsShown() {
        shouldShowVoilaDialog.value = false
    }

    private fun resetSessionStartTimeOnLogout() {
        gigyaRepository
            .isLoggedIn()
            .asPublisher()
            .subscribe(cancellableManager) { loggedIn ->
                if (!loggedIn) {
                    // On each false emission the start time becomes the current epoch, so it holds
                    // the moment of the latest logout.
                    sessionStartTimestamp.setOrThrow(Date.now.epoch)
                }
            }
    }

    private fun markVoilaDialogAsToBeShownAfterLogin() {
        gigyaRepository
            .isLoggedIn()
            .asPublisher()
            .subscribe(cancellableManager) { loggedIn ->
                shouldShowVoilaDialog.value = loggedIn
            }
    }
}
