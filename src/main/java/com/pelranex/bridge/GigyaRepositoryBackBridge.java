/*
 * Declares observables for the current Gigya user and for whether a user is logged in.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.service.gigya.GigyaUser;

public interface GigyaRepositoryBackBridge {
    SCRATCHObservable<GigyaUser> getUser();
    SCRATCHObservable<Boolean> isLoggedIn();
}
