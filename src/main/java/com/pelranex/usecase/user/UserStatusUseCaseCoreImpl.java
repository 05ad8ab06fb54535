/*
 * Implements the login-status query by handing each call to the injected bridge. The class adds no
 * logic or state beyond that one reference.
 */
package com.pelranex.usecase.user;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.GigyaRepositoryBackBridge;

@FieldsAndParametersAreNonnullByDefault
public class UserStatusUseCaseCoreImpl implements UserStatusUseCaseCore {
    private final GigyaRepositoryBackBridge gigyaRepositoryBackBridge;

    public UserStatusUseCaseCoreImpl(GigyaRepositoryBackBridge gigyaRepositoryBackBridge) {
        this.gigyaRepositoryBackBridge = gigyaRepositoryBackBridge;
    }

    @Override
    public SCRATCHObservable<Boolean> isLoggedIn() {
        // Returns the bridge's observable as is, so subscribers see exactly what the bridge emits,
        // with no mapping or caching here.
        return gigyaRepositoryBackBridge.isLoggedIn();
    }
}
