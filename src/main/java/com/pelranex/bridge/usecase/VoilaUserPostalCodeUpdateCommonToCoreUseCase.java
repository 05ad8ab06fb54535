/*
 * Declares a promise-based check of whether to show the Voila dialog, plus a markAsShown call with
 * no result.
 */
package com.pelranex.bridge.usecase;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.bridge.VoilaDisplayCore;

import javax.annotation.Nonnull;

public interface VoilaUserPostalCodeUpdateCommonToCoreUseCase {
    @Nonnull
    SCRATCHPromise<VoilaDisplayCore> shouldShowVoilaDialog();

    void markAsShown();
}
