/*
 * Static factories that assemble SCRATCHRoute values, each starting from SCRATCHRoute.builder(),
 * adding path segments from Routes and query parameters keyed by RouteParams, then calling
 * build(). All three product-details entry points funnel into one private method, so routes built
 * from a product ID and from a UPC code differ only in the id segment and the fetch-by-id-type
 * value. No state is kept, and each call builds a new route.
 */
package com.pelranex.routes;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.http.SCRATCHURIEncoder;
import com.dralanor.scratch.core.http.SCRATCHUriComponent;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.analytics.RecipeTapSource;
import com.pelranex.viewmodel.product.detail.ProductDetailsIdType;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class RouteBuilder {

    /**
     * Returns a freshly constructed route, with no segments or parameters added here.
     */
    public static SCRATCHRoute empty() {
        return new SCRATCHRoute();
    }

    @Nonnull
    public static SCRATCHRoute productDetailsWithProductId(String productId, @Nullable String productName, String screenSource,
                                                           @Nullable String shoppingListId, Boolean isReplacingKeyword, Boolean hideAddToCart,
                                                           @Nullable String searchTerm, @Nullable ValidityPeriod selectedValidityFlyer) {

        // Tags the id with PRODUCT_ID so the receiver looks it up as a product ID.
        return productDetails(productId, productName, screenSource, ProductDetailsIdType.PRODUCT_ID, shoppingListId,
                isReplacingKeyword, hideAddToCart, searchTerm, selectedValidityFlyer);
    }

    @Nonnull
    public static SCRATCHRoute productDetailsWithProductId(String productId, @Nullable String productName, String screenSource,
                                                           @Nullable ValidityPeriod selectedValidityFlyer) {

        // Short form with no shopping list or search term; both flags are passed as false, which
        // still adds them as false-valued parameters rather than leaving them out.
        return productDetails(productId, productName, screenSource, ProductDetailsIdType.PRODUCT_ID, null,
                false, false, null, selectedValidityFlyer);
    }

    @Nonnull
    public static SCRATCHRoute productDetailsWithUpcCode(String upcCode, @Nullable String productName, String screenSource,
                                                         @Nullable String shoppingListId, Boolean isReplacingKeyword, Boolean hideAddToCart,
                                                         @Nullable String searchTerm) {

        // UPC variant: the code fills the id segment and UPC_CODE sets the fetch type, and a
        // validity period is never attached on this path.
        return productDetails(upcCode, productName, screenSource, ProductDetailsIdType.UPC_CODE, shoppingListId, isReplacingKeyword,
                hideAddToCart, searchTerm, null);
    }

    private static SCRATCHRoute productDetails(String idWithType, @Nullable String productName, String screenSource, ProductDetailsIdType type,
                                               @Nullable String shoppingListId, Boolean isReplacingKeyword, Boolean hideAddToCart,
                                               @Nullable String searchTerm, @Nullable ValidityPeriod validityPeriod) {

        // The id is always the second path segment, after the product-details segment, and the
        // four parameters here appear on every product-details route. isReplacingKeyword and
        // hideAddToCart must be non-null, since toString is called on them.
        SCRATCHRoute.Builder builder = SCRATCHRoute.builder()
                .addPathSegment(Routes.PRODUCT_DETAILS)
                .addPathSegment(idWithType)
                .addParam(RouteParams.PARAM_IS_REPLACING_KEYWORD, isReplacingKeyword.toString())
                .addParam(RouteParams.PARAM_HIDE_ADD_TO_CART, hideAddToCart.toString())
                .addParam(RouteParams.PRODUCT_DETAIL_PARAM_SCREEN_SOURCE, screenSource)
                .addParam(RouteParams.PRODUCT_DETAIL_PARAM_FETCH_BY_ID_TYPE, type.getKey());

        // Each optional value below is added only when non-null, so an absent value leaves its key
        // off the route instead of sending an empty value.
        if (shoppingListId != null) {
            builder.addParam(RouteParams.PARAM_SHOPPING_LIST_ID, shoppingListId);
        }

        if (searchTerm != null) {
            builder.addParam(RouteParams.PARAM_SEARCH_TERM, searchTerm);
        }

        if (productName != null) {
            builder.addParam(RouteParams.PRODUCT_DETAIL_PARAM_PRODUCT_NAME, productName);
        }

        if (validityPeriod != null) {
            // The period is sent as its name(), so whatever reads it must map it back by that same
            // name.
            builder.addParam(RouteParams.PRODUCT_DETAIL_PARAM_VALIDITY_PERIOD, validityPeriod.name());
        }

        return builder.build();
    }

    @Nonnull
    public static SCRATCHRoute privacySettings() {
        return SCRATCHRoute.builder()
                .addPathSegment(Routes.PRIVACY_SETTINGS)
                .build();
    }

    @Nonnull
    public static SCRATCHRoute privacySettingsForImmediateMode() {
        return SCRATCHRoute.builder()
                .addPathSegment(Routes.PRIVACY_SETTINGS)
                .addParam(RouteParams.PARAM_PRIVACY_IMMEDIATE_MODE, "true")
                .build();
    }

    @Nonnull
    public static SCRATCHRoute recipeDetails(String recipeId, @Nullable String shareUrl, RecipeTapSource recipeTapSource) {
        SCRATCHRoute.Builder builder = SCRATCHRoute.builder()
                .addPathSegment(Routes.RECIPE_DETAILS)
                .addPathSegment(recipeId)
                .addParam(RouteParams.PARAM_SOURCE, recipeTapSource.name());

        // The share URL is added only when isNotBlank accepts it. It is first encoded as a
        // query-parameter component so that its own reserved characters stay inside this one
        // value.
        if (SCRATCHStringUtils.isNotBlank(shareUrl)) {
            builder.addParam(RouteParams.PARAM_SHARE_URL, SCRATCHURIEncoder.encode(shareUrl, SCRATCHUriComponent.QUERY_PARAM));
        }

        return builder.build();
    }

    public static SCRATCHRoute home() {
        return SCRATCHRoute.builder()
                .addPathSegment(Routes.TAB_HOME)
                .build();
    }

    public static SCRATCHRoute flyer() {
        return SCRATCHRoute.builder()
                .addPathSegment(Routes.TAB_FLYER)
                .build();
    }

    public static SCRATCHRoute lists() {
        return SCRATCHRoute.builder()
                .addPathSegment(Routes.TAB_LISTS)
                .build();
    }

    public static SCRATCHRoute storeLocator() {
        return SCRATCHRoute.builder()
                .addPathSegment(Routes.STORE_LOCATOR)
                .build();
    }

    public static SCRATCHRoute grocery() {
        return SCRATCHRoute.builder()
                .addPathSegment(Routes.TAB_GROCERY)
                .build();
    }

    public static SCRATCHRoute orderDetails() {
        return SCRATCHRoute.builder()
                .addPathSegment(Routes.ORDER_DETAILS)
                .build();
    }
}
