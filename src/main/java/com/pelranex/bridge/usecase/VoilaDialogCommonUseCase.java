/*
 * Declares one observable lookup of Voila availability for a given dialog trigger;
 * @ParametersAreNonnullByDefault makes that trigger parameter non-null by default.
 */
package com.pelranex.bridge.usecase;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.bridge.VoilaAvailabilityCore;
import com.pelranex.bridge.VoilaDialogTriggerCore;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface VoilaDialogCommonUseCase {

    @Nonnull
    SCRATCHObservable<VoilaAvailabilityCore> voilaAvailabilityForTrigger(VoilaDialogTriggerCore trigger);

}
