/*
 * Defines the path-segment names that routes start with, plus helpers for reading segments off a
 * SCRATCHRoute. Each helper guards against an empty or too-short path. Instead of throwing, it
 * answers with an empty string or false, so callers can probe any route.
 */
package com.pelranex.routes;

import com.dralanor.scratch.core.route.SCRATCHRoute;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class Routes {
    public static final String ORDER_HISTORY = "order_history";
    public static final String ORDER_DETAILS = "order_details";

    // Routes
    public static final String STAMPS = "stamps";
    public static final String VOILA_SSO = "voila_sso";
    public static final String PRIVACY_SETTINGS = "privacy_settings";
    public static final String PRODUCT_DETAILS = "product_details";

    public static final String CART = "cart";
    public static final String TADA = "tada";
    public static final String ONBOARDING = "onboarding";
    /**
     * The TAB_ values include the root segments RouteBuilder uses for the home, flyer, lists and
     * grocery routes.
     */
    public static final String TAB_HOME = "home";
    public static final String TAB_FLYER = "flyer";
    public static final String TAB_LISTS = "lists";
    public static final String TAB_OFFERS = "offers";
    public static final String TAB_GROCERY = "grocery";

    public static final String PERSONALIZED_FLYER = "personalized_flyer";
    public static final String FAVOURITE_RECIPE_LIST = "favourite_recipes";
    public static final String RECIPE_LIST = "recipe_list";
    public static final String SHOPPING_LISTS = "shopping_lists";
    public static final String SECTION_PICKER = "section_picker";
    public static final String CAROUSEL = "carousel";
    public static final String CAROUSEL_PREFERENCES = "carousel_preferences";
    public static final String CAROUSEL_APPLY_PREFERENCES = "carousel_apply_preferences";
    public static final String PANTRY_ITEMS = "pantry_items";

    public static final String RICARDO = "ricardo";
    public static final String CURATED_LIST = "curatedlist";
    public static final String PRODUCT_SEARCH_RESULT = "product_search_result";
    public static final String STORE_LOCATOR = "store_locator";
    public static final String RECIPE_DETAILS = "recipe_details";

    public static String getRootSegment(SCRATCHRoute scratchRoute) {
        // An empty path yields an empty string, so callers cannot tell it apart from a route whose
        // first segment is itself empty.
        if (scratchRoute.getPathSegments().size() == 0) {
            return "";
        }
        return scratchRoute.getPathSegments().get(0);
    }

    public static String getSegmentAt(int index, SCRATCHRoute scratchRoute) {
        // Both ends are checked. With two segments, index 2 or -1 gives an empty string, while 0
        // and 1 return the segments.
        if (index < 0 || scratchRoute.getPathSegments().size() <= index) {
            return "";
        }
        return scratchRoute.getPathSegments().get(index);
    }

    public static boolean rootMatches(String string, SCRATCHRoute scratchRoute) {
        if (scratchRoute.getPathSegments().size() == 0) {
            return false;
        }
        // Compared with string.equals, so the string argument must be non-null.
        return string.equals(scratchRoute.getPathSegments().get(0));
    }

    public static boolean containsSegment(String string, SCRATCHRoute scratchRoute) {
        if (scratchRoute.getPathSegments().size() == 0) {
            return false;
        }
        // Matches the string at any position in the path, not only at the root.
        return scratchRoute.getPathSegments().contains(string);
    }

    public static String getLastSegment(SCRATCHRoute scratchRoute) {
        // For an empty path the index is -1, which getSegmentAt turns into an empty string rather
        // than an exception.
        return getSegmentAt(scratchRoute.getPathSegments().size() - 1, scratchRoute);
    }
}
