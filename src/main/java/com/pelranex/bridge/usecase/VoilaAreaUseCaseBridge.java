/*
 * Declares observable checks of whether the user's favourite store, the user's postal code or a
 * given postal code falls inside the Voila area.
 */
package com.pelranex.bridge.usecase;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.bridge.VoilaAvailabilityCore;

import javax.annotation.Nonnull;

public interface VoilaAreaUseCaseBridge {
    @Nonnull
    SCRATCHObservable<VoilaAvailabilityCore> availabilityForUserFavouriteStoreOrUserPostalCodeIfDefault();
    /**
     * Emits a plain Boolean, while the other three methods emit VoilaAvailabilityCore.
     */
    @Nonnull
    SCRATCHObservable<Boolean> isPostalCodeInsideVoilaArea(@Nonnull String postalCodeInsideVoilaArea);
    @Nonnull
    SCRATCHObservable<VoilaAvailabilityCore> isUserFavouriteStoreInsideVoilaArea();
    @Nonnull
    SCRATCHObservable<VoilaAvailabilityCore> isUserPostalCodeInsideVoilaArea();
}
