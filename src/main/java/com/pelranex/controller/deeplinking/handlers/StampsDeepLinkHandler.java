/*
 * Turns stamps deep links, and URLs on the environment's stamps host, into navigation to a stamps
 * web address. A URL is rewritten into a route rooted at stamps and fed to the route handler. That
 * handler reads the stamps feature flag and the stamps URL together, takes their first combined
 * value, and opens the URL only when the flag is on. The claim is made synchronously while
 * navigation happens later, once the promise succeeds.
 */
package com.pelranex.controller.deeplinking.handlers;

import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.usecase.StampsUrlUseCaseBridge;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.environment.iga.EnvironmentIGA;
import com.pelranex.routes.Routes;
import com.pelranex.service.FeatureSetService;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.net.URL;
import java.util.Map;

@FieldsAndParametersAreNonnullByDefault
public class StampsDeepLinkHandler implements DeepLinkHandler {
    private final EnvironmentIGA environment;
    private final FeatureSetService featureSetService;
    private final StampsUrlUseCaseBridge stampsUrlUseCaseBridge;

    public StampsDeepLinkHandler(
            final EnvironmentIGA environment,
            final FeatureSetService featureSetService,
            final StampsUrlUseCaseBridge stampsUrlUseCaseBridge
    ) {
        this.environment = environment;
        this.featureSetService = featureSetService;
        this.stampsUrlUseCaseBridge = stampsUrlUseCaseBridge;
    }

    @Override
    public boolean tryHandleDeepLink(final SCRATCHRoute route, final DeepLinkingNavigationDelegate deepLinkingNavigationDelegate) {
        // Only the root segment is checked; the rest of the route is not used, since navigation
        // always targets the URL from the use case bridge.
        if (!Routes.rootMatches("stamps", route)) {
            return false;
        }
        // The pair combines both observables and first() keeps one combined value, so the flag and
        // URL are read together once per deep link.
        SCRATCHPromise.fromSingle(new SCRATCHObservableCombinePair<>(
                this.featureSetService.getFeatureAvailabilityObservable(ConfigurableFeature.STAMPS_APP_BUTTON_AVAILABLE_KEY),
                this.stampsUrlUseCaseBridge.stampsUrl()
        ).first()).onSuccess(featureAvailabilityAndEnvironmentUrlPair -> {
            final boolean isFeatureFlagEnabled = featureAvailabilityAndEnvironmentUrlPair.first();
            final String environmentUrl = featureAvailabilityAndEnvironmentUrlPair.second();
            // With the flag off nothing happens, yet the method still returns true, so the link
            // counts as handled without any navigation.
            if (isFeatureFlagEnabled) {
                deepLinkingNavigationDelegate.navigateToUrl(environmentUrl);
            }
        });
        return true;
    }

    @Override
    public boolean tryHandleURL(final URL url, final DeepLinkingNavigationDelegate deepLinkingNavigationDelegate) {
        final String host = url.getHost();
        // The host must match the stamps host ignoring case; a null host returns false.
        if (host != null && host.equalsIgnoreCase(this.environment.getStampsHost())) {
            final SCRATCHRoute urlRoute = new SCRATCHRoute(url.getFile());
            final SCRATCHRoute.Builder routeBuilder = SCRATCHRoute.builder();
            // stamps is put in front of the URL's own path segments, so tryHandleDeepLink's root
            // check always passes for a matching host.
            routeBuilder.addPathSegment("stamps");
            for (final String pathSegment : urlRoute.getPathSegments()) {
                routeBuilder.addPathSegment(pathSegment);
            }
            // Query params are copied as-is so the rebuilt route keeps every key and value that
            // SCRATCHRoute parsed from the URL file.
            for (final Map.Entry<String, String> entry : urlRoute.getParams().entrySet()) {
                routeBuilder.addParam(entry.getKey(), entry.getValue());
            }
            return this.tryHandleDeepLink(routeBuilder.build(), deepLinkingNavigationDelegate);
        }
        return false;
    }
}
