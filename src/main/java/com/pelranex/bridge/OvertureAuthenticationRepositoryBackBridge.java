/*
 * Declares observables for an authentication token string and for the authentication state.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.model.AuthenticationState;

public interface OvertureAuthenticationRepositoryBackBridge {
    SCRATCHObservable<String> getToken();
    SCRATCHObservable<AuthenticationState> getAuthenticationState();
}
