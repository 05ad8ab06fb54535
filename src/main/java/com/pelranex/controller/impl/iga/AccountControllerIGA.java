/*
 * Serves account screens by exposing the authentication state and the user's profile as view data,
 * and by switching the profile's diet between vegetarian and flexitarian. Every profile read goes
 * through getCurrentProfile, which takes the first profile the profile bridge emits and wraps it
 * as ProfileViewData. Results are wrapped in CallbackResultViewData, carrying either the profile
 * or a localized error message, so callers handle both cases from one stream. A successful diet
 * change is reported to analytics and then followed by a fresh profile read.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.OvertureAuthenticationRepositoryBackBridge;
import com.pelranex.bridge.OvertureProfileRepositoryBackBridge;
import com.pelranex.controller.AccountController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProfileViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.ProfileViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.AuthenticationState;
import com.pelranex.model.mealplanner.recipe.Diet;
import com.pelranex.service.AnalyticsService;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class AccountControllerIGA implements AccountController {

    /**
     * Provides the error text returned when a diet update is not confirmed.
     */
    private final LocalizedStringSource localizedStringSource;
    private final AnalyticsService analyticsService;

    private final OvertureAuthenticationRepositoryBackBridge authenticationRepositoryBackBridge;
    private final OvertureProfileRepositoryBackBridge overtureProfileRepositoryBackBridge;

    /**
     * Package-private, so instances are built by the injection provider in this package.
     */
    AccountControllerIGA(LocalizedStringSource localizedStringSource,
                         AnalyticsService analyticsService,
                         OvertureAuthenticationRepositoryBackBridge authenticationRepositoryBackBridge,
                         OvertureProfileRepositoryBackBridge overtureProfileRepositoryBackBridge) {
        this.localizedStringSource = localizedStringSource;
        this.analyticsService = analyticsService;

        this.authenticationRepositoryBackBridge = authenticationRepositoryBackBridge;
        this.overtureProfileRepositoryBackBridge = overtureProfileRepositoryBackBridge;
    }

    @Override
    public SCRATCHObservable<AuthenticationState> getAuthenticationState() {
        // Passed straight through from the authentication bridge with no mapping.
        return authenticationRepositoryBackBridge.getAuthenticationState();
    }

    @Override
    @Nonnull
    public SCRATCHObservable<CallbackResultViewData<ProfileViewData>> refreshAndGetProfile() {
        // Takes the first profile from the bridge and resolves it as a success result; no separate
        // refresh call is made before reading.
        return getCurrentProfile()
                .onSuccessReturn(data -> SCRATCHPromise.<CallbackResultViewData<ProfileViewData>>resolved(
                        new CallbackResultViewDataImpl<>(data)));
    }

    @Override
    @Nonnull
    public SCRATCHPromise<CallbackResultViewData<ProfileViewData>> toggleIsVegetarian(final Boolean isVegetarian) {
        // true selects VEGETARIAN and false selects FLEXITARIAN, so turning vegetarian off always
        // lands on FLEXITARIAN rather than any other diet.
        final Diet diet = isVegetarian ? Diet.VEGETARIAN : Diet.FLEXITARIAN;
        return overtureProfileRepositoryBackBridge.updateProfileDiet(diet)
            .onSuccessReturn(isUpdateSuccess -> {
                if(isUpdateSuccess) {
                    // The change is tracked only after the bridge reports the update succeeded, so
                    // failed attempts are not counted.
                    analyticsService.trackDietChanged(diet);

                    // The profile is read again after the update so the returned view data
                    // reflects the new diet.
                    return getCurrentProfile()
                        .onSuccessReturn(data -> SCRATCHPromise.<CallbackResultViewData<ProfileViewData>>resolved(
                            new CallbackResultViewDataImpl<>(data)));
                } else {
                    // A false update result still resolves the promise, but with an error message
                    // instead of a profile.
                    return SCRATCHPromise.<CallbackResultViewData<ProfileViewData>>resolved(
                        new CallbackResultViewDataImpl<>(localizedStringSource.get(LocalizedString.CALLBACK_ERROR_UPDATE_CUSTOMER_PROFILE)));
                }
            });
    }

    private SCRATCHPromise<ProfileViewData> getCurrentProfile() {
        // first() limits the promise to the first profile emitted, so later profile changes do not
        // reach this promise.
        return SCRATCHPromise.fromSingle(
                overtureProfileRepositoryBackBridge.getProfile()
                    .<ProfileViewData>map(ProfileViewDataImpl::new)
                    .first());
    }
}
