/*
 * Decides whether a Voila dialog should appear and with which availability. It combines three
 * inputs: the session's flag, a persisted "already shown" setting and the area availability
 * lookup. `onDialogShown` writes to both the setting and the session repository that
 * `getMainDialog` reads.
 */
package com.pelranex.common.voila.usecase

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.extensions.observe
import com.pelranex.common.main.usecase.MainDialog
import com.pelranex.common.model.voila.VoilaAvailability
import com.pelranex.common.model.voila.VoilaAvailabilityType
import com.pelranex.common.model.voila.VoilaDialogTrigger
import com.pelranex.common.repository.session.SessionInformationRepository
import org.reactivestreams.Publisher

class VoilaDialogProviderUseCaseImpl(
    private val voilaAreaUseCase: VoilaAreaUseCase,
    private val sessionInformationRepository: SessionInformationRepository,
    private val settings: ObservableSettings,
) : VoilaDialogProviderUseCase {
    /**
     * Settings key for the persisted shown flag. Once it is true, `getMainDialog` yields `None`
     * whatever the other inputs are.
     */
    private val keyShown = "voilaDialogShown"

    override fun voilaAvailabilityForTrigger(trigger: VoilaDialogTrigger): Publisher<VoilaAvailability> {
        return when (trigger) {
            // `switchMap` drops the previous inner availability stream each time the session flag
            // emits. A false flag gives `NOT_AVAILABLE` without querying the area lookup.
            VoilaDialogTrigger.POST_AUTHENTICATION -> sessionInformationRepository.shouldShowVoilaDialog.switchMap {
                if (it) {
                    // Lookup errors are replaced by `NOT_AVAILABLE`, so a failed lookup reads as
                    // "no dialog" and not as an error.
                    voilaAreaUseCase.availabilityForUserFavouriteStoreOrUserPostalCode()
                        .onErrorReturn { VoilaAvailability(type = VoilaAvailabilityType.NOT_AVAILABLE) }
                } else {
                    Publishers.just(VoilaAvailability(VoilaAvailabilityType.NOT_AVAILABLE))
                }
            }

            // The add-to-cart path ignores the session flag and uses the `IfDefault` lookup
            // variant. Its errors also map to `NOT_AVAILABLE`.
            VoilaDialogTrigger.ADD_TO_CART -> voilaAreaUseCase.availabilityForUserFavouriteStoreOrUserPostalCodeIfDefault()
                .onErrorReturn { VoilaAvailability(type = VoilaAvailabilityType.NOT_AVAILABLE) }
        }
    }

    /**
     * Emits `Voila` only for (true, false, any type other than `NOT_AVAILABLE`). For example,
     * (true, true, AVAILABLE) gives `None`. Unlike the trigger method, availability errors are not
     * replaced here.
     */
    override fun getMainDialog(): Publisher<MainDialog> {
        return sessionInformationRepository.shouldShowVoilaDialog
            .safeCombine(settings.observe<Boolean>(keyShown, false), voilaAreaUseCase.availabilityForUserFavouriteStoreOrUserPostalCode())
            .map { (shouldShowVoilaDialog, hasBeenShown, voilaAvailability) ->
                if (shouldShowVoilaDialog && !hasBeenShown && voilaAvailability.type != VoilaAvailabilityType.NOT_AVAILABLE) {
                    MainDialog.Voila(voilaAvailability)
                } else {
                    MainDialog.None
                }
            }
    }

    /**
     * Setting the flag to true makes the `!hasBeenShown` check in `getMainDialog` fail from then
     * on.
     */
    override fun onDialogShown(dialog: MainDialog) {
        settings.putBoolean(keyShown, true)
        sessionInformationRepository.markVoilaDialogAsShown()
    }
}
