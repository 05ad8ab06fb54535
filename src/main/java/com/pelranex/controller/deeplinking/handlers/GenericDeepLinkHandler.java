/*
 * Maps a route's root segment to a navigation call on the delegate, returning true for each known
 * segment and false otherwise. Several aliases share one main tab, and the full route is always
 * passed along so the destination can read its remaining segments and params. Web URLs are
 * accepted only when their host equals the environment's website base URL and their file mentions
 * home; such URLs are turned into the home route and run through the same switch.
 */
package com.pelranex.controller.deeplinking.handlers;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.application.MainSection;
import com.pelranex.environment.Environment;
import com.pelranex.routes.RouteBuilder;
import com.pelranex.routes.Routes;
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate;

import java.net.URL;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class GenericDeepLinkHandler implements DeepLinkHandler {

    private final Environment environment;

    public GenericDeepLinkHandler(final Environment environment) {
        this.environment = environment;
    }

    @Override
    public boolean tryHandleDeepLink(SCRATCHRoute route, DeepLinkingNavigationDelegate deepLinkingNavigationDelegate) {
        // Only the first segment is examined; a route like home/anything still lands on the HOME
        // tab with the whole route attached.
        switch (Routes.getRootSegment(route)) {
            case "home":
                deepLinkingNavigationDelegate.navigateToTab(MainSection.HOME, route);
                return true;
            // Four aliases open the same LISTS tab; the route is forwarded unchanged so the
            // destination can tell which alias was used.
            case "lists":
            case "shopping_lists":
            case "ricardo":
            case "curatedlist":
                deepLinkingNavigationDelegate.navigateToTab(MainSection.LISTS, route);
                return true;
            // tada is not a main tab and gets its own navigation call instead of navigateToTab.
            case "tada":
                deepLinkingNavigationDelegate.navigateToTada(route);
                return true;
            case "grocery":
                deepLinkingNavigationDelegate.navigateToTab(MainSection.GROCERY, route);
                return true;
            case "flyer":
            case "personalized_flyer":
                deepLinkingNavigationDelegate.navigateToTab(MainSection.FLYER, route);
                return true;
            case "offers":
                deepLinkingNavigationDelegate.navigateToTab(MainSection.OFFERS, route);
                return true;
            case "store_locator":
                deepLinkingNavigationDelegate.navigateToStoreLocator(route);
                return true;
            case "order_history":
                deepLinkingNavigationDelegate.navigateToOrderHistory(route);
                return true;
            case "order_details":
                deepLinkingNavigationDelegate.navigateToOrderDetails(route);
                return true;
            case "product_details":
                deepLinkingNavigationDelegate.navigateToProductDetails(route);
                return true;
            case "recipe_list":
                deepLinkingNavigationDelegate.navigateToRecipeList(route);
                return true;
            case "product_search_result":
                deepLinkingNavigationDelegate.navigateToProductSearchResults(route);
                return true;
            // Unknown roots return false without touching the delegate.
            default:
                return false;
        }
    }

    @Override
    public boolean tryHandleURL(final URL url, final DeepLinkingNavigationDelegate deepLinkingNavigationDelegate) {
        final String host = url.getHost();
        final boolean didHandleURL;
        // An empty or null host fails fast before the environment comparison runs.
        if (!SCRATCHStringUtils.isNullOrEmpty(host) && this.isHomepageUrl(url, host)) {
            // The incoming URL's path and query are dropped; only the route built by
            // RouteBuilder.home() goes through the switch, so its result decides the return value.
            didHandleURL = this.tryHandleDeepLink(RouteBuilder.home(), deepLinkingNavigationDelegate);
        } else {
            didHandleURL = false;
        }
        return didHandleURL;
    }

    /**
     * getFile() returns path plus query, so home matches anywhere in either: a file of /fr/home
     * and one of /?ref=homepage both pass.
     */
    private boolean isHomepageUrl(final URL url, final String host) {
        return host.equalsIgnoreCase(this.environment.getWebsiteBaseUrl()) &&
            url.getFile().contains("home");
    }
}
