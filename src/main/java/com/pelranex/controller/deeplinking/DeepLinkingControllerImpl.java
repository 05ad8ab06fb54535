/*
 * Turns deep-link inputs into navigation by offering them, one after another, to handlers built by
 * DeepLinkHandlerProvider until one accepts. Payload maps are rebuilt into a route string, and
 * URIs are split by scheme into custom-scheme routes or http/https URLs. The navigation delegate
 * is read from a SCRATCHWeakReference on each call, and every handling path returns false when it
 * yields null. Payloads that produce a route, and URIs that have a scheme, mark the Voila dialog
 * as shown before dispatch.
 */
package com.pelranex.controller.deeplinking;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.Banner;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.SessionInformationCommonToCoreRepository;
import com.pelranex.controller.deeplinking.external.ExternalDeepLink;
import com.pelranex.controller.deeplinking.external.handlers.ExternalDeepLinkHandler;
import com.pelranex.controller.deeplinking.handlers.DeepLinkHandler;
import com.pelranex.controller.deeplinking.providers.DeepLinkHandlerProvider;
import com.pelranex.controller.deeplinking.trackers.DeepLinkTrackerProvider;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class DeepLinkingControllerImpl implements DeepLinkingController {

    private final DeepLinkHandlerProvider deepLinkHandlerProvider;
    private final DeepLinkTrackerProvider deepLinkTrackerProvider;
    private final SessionInformationCommonToCoreRepository sessionInformationCommonToCoreRepository;
    /**
     * Checked with List.contains, which is case-sensitive, while the custom scheme is compared
     * with equalsIgnoreCase.
     */
    private static final List<String> WEB_SCHEMES = Arrays.asList("http", "https");

    /**
     * Starts out wrapping null, so the handling methods find no delegate until
     * setNavigationDelegate runs.
     */
    private SCRATCHWeakReference<DeepLinkingNavigationDelegate> navigationDelegate = new SCRATCHWeakReference<>(null);

    public DeepLinkingControllerImpl(DeepLinkHandlerProvider deepLinkHandlerProvider,
                                     DeepLinkTrackerProvider deepLinkTrackerProvider,
                                     SessionInformationCommonToCoreRepository sessionInformationCommonToCoreRepository) {
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.deepLinkTrackerProvider = deepLinkTrackerProvider;
        this.sessionInformationCommonToCoreRepository = sessionInformationCommonToCoreRepository;
    }

    /**
     * Each call replaces the reference, so the latest delegate wins.
     */
    public void setNavigationDelegate(DeepLinkingNavigationDelegate navigationDelegate) {
        this.navigationDelegate = new SCRATCHWeakReference<>(navigationDelegate);
    }

    @Override
    public boolean handleDeepLinking(Map<String, Object> rawJsonBody) {
        String route = getRouteFromPayload(rawJsonBody);
        boolean handledDeeplink = false;
        if (route != null) {
            // Marked as soon as a route is extracted, even if no handler later accepts it.
            sessionInformationCommonToCoreRepository.markVoilaDialogAsShown();
            handledDeeplink = handleRoute(new SCRATCHRoute(route));
        }

        // Trackers get the full payload on every call, whether or not a route was found or
        // handled.
        Stream.of(deepLinkTrackerProvider.buildDeepLinkTrackers())
                .forEach(tracker -> tracker.trackPayload(rawJsonBody));

        return handledDeeplink;
    }

    /**
     * "app_route" wins over "+non_branch_link". Example:
     * {"app_route":"store/details","storeId":"42","~channel":"x"} gives
     * "store/details?storeId=42". If "app_route" is present but not a String, the result is null
     * and "+non_branch_link" is not tried.
     */
    private @Nullable String getRouteFromPayload(Map<String, Object> rawJsonBody) {
        if(rawJsonBody.containsKey("app_route")) {
            Object appRouteURL = rawJsonBody.get("app_route");
            if (appRouteURL instanceof String) {
                StringBuilder urlString = new StringBuilder((String) appRouteURL);
                int parameterCounter = 0;
                // Parameters are appended in the map's iteration order, which decides their order
                // in the query.
                for (Map.Entry<?, ?> entry : rawJsonBody.entrySet()) {
                    String parameterKey = (String) entry.getKey();
                    Object value = entry.getValue();

                    if(isRouteParameter(parameterKey)) {
                        String separator =  parameterCounter == 0 ? "?" : "&";
                        // The value is appended through its string form without URL encoding, and
                        // a null value becomes the text "null".
                        urlString.append(separator)
                                .append(parameterKey)
                                .append("=")
                                .append(value);
                        parameterCounter++;
                    }
                }
                return urlString.toString();
            }
        } else if (rawJsonBody.containsKey("+non_branch_link")) {
            Object appRouteURL = rawJsonBody.get("+non_branch_link");
            if (appRouteURL instanceof String) {
                String urlString =  (String) appRouteURL;
                int indexOfProtocolSeparator = urlString.indexOf("://");
                if(indexOfProtocolSeparator != -1) {
                    String protocolSeparator = "://";
                    return urlString.substring(indexOfProtocolSeparator + protocolSeparator.length());
                }
            }
        }

        return null;
    }

    /**
     * Keeps only keys without a "+", "$" or "~" prefix and drops "app_route" itself, so it is not
     * repeated as a query parameter.
     */
    private Boolean isRouteParameter(String parameter) {
        return !parameter.startsWith("+") &&
                !parameter.startsWith("$") &&
                !parameter.startsWith("~") &&
                !parameter.equals("app_route");
    }

    @Override
    public boolean handleExternalDeepLinking(ExternalDeepLink externalDeepLink) {
        DeepLinkingNavigationDelegate delegate = navigationDelegate.get();

        if (delegate != null) {
            // Handlers are rebuilt on each call. The first one returning true ends the search, so
            // provider order sets priority.
            for (ExternalDeepLinkHandler externalDeepLinkHandler : deepLinkHandlerProvider.buildExternalDeepLinkHandlers()) {
                if (externalDeepLinkHandler.tryHandleExternalDeepLink(externalDeepLink, delegate)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean handleRoute(@Nullable SCRATCHRoute route) {
        DeepLinkingNavigationDelegate delegate = navigationDelegate.get();

        if (route != null && delegate != null) {
            // Same first-accepting-handler rule as for external links.
            for (DeepLinkHandler deepLinkHandler : deepLinkHandlerProvider.buildDeepLinkHandlers()) {
                if (deepLinkHandler.tryHandleDeepLink(route, delegate)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean handleURI(String uri) {
        try {
            // A string that fails parsing throws URISyntaxException, which is caught below and
            // gives false.
            URI parsedUri = new URI(uri);
            String scheme = parsedUri.getScheme();

            if (scheme != null) {
                // Runs for any URI that has a scheme, including ones neither branch below handles.
                sessionInformationCommonToCoreRepository.markVoilaDialogAsShown();

                if(scheme.equalsIgnoreCase(Banner.getCustomScheme())) {
                    String targetSchemePattern = scheme + "://";
                    return handleRoute(new SCRATCHRoute(parsedUri.toString().replace(targetSchemePattern, "")));
                } else if (WEB_SCHEMES.contains(scheme)) {
                    // toURL can throw MalformedURLException, which also falls through to false.
                    return handleWebLink(parsedUri.toURL());
                }
            }
        } catch (URISyntaxException | MalformedURLException ignored) { }

        return false;
    }

    /**
     * Uses the same handler list as handleRoute but asks each one to handle a URL rather than a
     * route.
     */
    private boolean handleWebLink(URL url) {
        DeepLinkingNavigationDelegate delegate = navigationDelegate.get();

        if(delegate != null){
            for (DeepLinkHandler deepLinkHandler : deepLinkHandlerProvider.buildDeepLinkHandlers()) {
                if (deepLinkHandler.tryHandleURL(url, delegate)) {
                    return true;
                }
            }
        }
        return false;
    }
}
