/*
 * Account contract: observe the authentication state, refresh and then observe the profile, and
 * change the vegetarian preference, with the results wrapped as profile view data.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProfileViewData;
import com.pelranex.model.AuthenticationState;

import javax.annotation.Nonnull;

public interface AccountController {
    SCRATCHObservable<AuthenticationState> getAuthenticationState();

    @Nonnull
    SCRATCHObservable<CallbackResultViewData<ProfileViewData>> refreshAndGetProfile();

    /**
     * The flag is a boxed Boolean marked non-null, and the result arrives once through a promise
     * and not a stream.
     */
    @Nonnull
    SCRATCHPromise<CallbackResultViewData<ProfileViewData>> toggleIsVegetarian(@Nonnull Boolean isVegetarian);

}
