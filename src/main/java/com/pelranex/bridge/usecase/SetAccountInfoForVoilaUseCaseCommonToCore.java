/*
 * Declares two asynchronous setters of account information for Voila, one from a given postal code
 * and one from the registration postal code; both promise no content.
 */
package com.pelranex.bridge.usecase;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;

import javax.annotation.Nonnull;

public interface SetAccountInfoForVoilaUseCaseCommonToCore {
    @Nonnull
    SCRATCHPromise<SCRATCHNoContent> setInfoForVoila(@Nonnull String postalCode);
    @Nonnull
    SCRATCHPromise<SCRATCHNoContent> setInfoForVoilaWithRegistrationPostalCode();
}
