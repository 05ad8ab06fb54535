/*
 * Implements GigyaController by handing back the bridge's own isLoggedIn and getUser observables
 * unchanged, so all state and emission behavior come from the injected GigyaRepositoryBackBridge.
 */
package com.pelranex.service.gigya;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.GigyaRepositoryBackBridge;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
@Deprecated
public class GigyaControllerBase implements GigyaController {

    /**
     * Set at construction and never replaced; both methods read from it.
     */
    private final GigyaRepositoryBackBridge gigyaRepositoryBackBridge;

    public GigyaControllerBase(GigyaRepositoryBackBridge gigyaRepositoryBackBridge) {
        this.gigyaRepositoryBackBridge = gigyaRepositoryBackBridge;
    }

    @Override
    @Nonnull
    public SCRATCHObservable<Boolean> isLoggedIn() {
        return gigyaRepositoryBackBridge.isLoggedIn();
    }

    @Override
    @Nonnull
    public SCRATCHObservable<GigyaUser> getUser() {
        return gigyaRepositoryBackBridge.getUser();
    }
}
