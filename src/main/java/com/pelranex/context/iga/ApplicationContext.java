/*
 * Contract for the app-wide context: language lookup from its parent interface, plus the current
 * user profile, a profile stream, the favourite store stream and the authentication state stream.
 */
package com.pelranex.context.iga;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.context.LanguageProvider;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.overture.StoreDetailOverture;

import javax.annotation.Nonnull;

public interface ApplicationContext extends LanguageProvider {

    @Nonnull
    Profile getProfile();

    SCRATCHObservable<Profile> getProfileObservable();

    @Nonnull
    SCRATCHObservable<StoreDetailOverture> getFavouriteStore();

    SCRATCHObservable<AuthenticationState> getAuthenticationStateObservable();
}
