/*
 * Sets up the analytics SDK using the app id, key and environment from the environment object and
 * the device's app version. It then keeps the SDK's user id in step with the marketing id: every
 * value the provider emits is passed to setUserId. Because the SDK is set up before the
 * subscription starts, user ids always arrive after setup.
 */
package com.pelranex.service.leanplum;

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.context.StampsPwaMarketingIdProvider;
import com.pelranex.environment.Environment;
import com.pelranex.environment.iga.EnvironmentIGA;
import com.pelranex.service.DeviceService;

@FieldsAndParametersAreNonnullByDefault
public class LeanPlumServiceIGA implements LeanPlumService {
    private final LeanPlumSDKWrapper leanPlumSDKWrapper;
    private final EnvironmentIGA environment;
    private final DeviceService deviceService;
    private final StampsPwaMarketingIdProvider marketingIdProvider;

    public LeanPlumServiceIGA(LeanPlumSDKWrapper leanPlumSDKWrapper,
                              Environment environment,
                              DeviceService deviceService,
                              StampsPwaMarketingIdProvider marketingIdProvider) {
        this.leanPlumSDKWrapper = leanPlumSDKWrapper;
        // The injected environment is cast here, so anything other than an EnvironmentIGA fails
        // with ClassCastException during construction.
        this.environment = (EnvironmentIGA) environment;
        this.deviceService = deviceService;
        this.marketingIdProvider = marketingIdProvider;
    }

    @Override
    public void initialize() {
        leanPlumSDKWrapper.initializeSDK(environment.getLeanPlumAppId(),
                environment.getLeanPlumKey(),
                deviceService.getAppVersion(),
                environment.getLeanPlumEnvironment());

        // This instance is passed as the subscription context, and the callback reaches the
        // wrapper through that second argument rather than by capturing this.
        marketingIdProvider
                .getMarketingId()
                .subscribe(new SCRATCHSubscriptionManager(), this,
                        (marketingId, leanPlumService) -> leanPlumService.leanPlumSDKWrapper.setUserId(marketingId));
    }
}
