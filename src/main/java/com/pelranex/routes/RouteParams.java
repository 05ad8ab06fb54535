/*
 * Holds the key strings that route query parameters are written and read with, plus a comma
 * separator. Keys are matched as exact strings, so the mix of snake_case and camelCase spellings
 * must be kept as written.
 */
package com.pelranex.routes;

public final class RouteParams {
    public static final String ADDRESS_PHONE_NUMBER_ENTRY = "address_phone_number_entry";

    // Parameters
    public static final String PARAM_ORDER_DETAIL_TIME_SLOT_START = "timeslotStart";
    public static final String PRODUCT_DETAIL_PARAM_VALIDITY_PERIOD = "product_detail_validity_period";
    public static final String PARAM_ORDER_DETAIL_REVISED_PRICE = "revisedPrice";
    public static final String PARAM_TRANSFER_DESTINATION = "transferDestination";
    public static final String PARAM_LOGIN_CONFIRMED = "loginConfirmed";
    public static final String PARAM_CATEGORY_INTERNAL_NAME = "categoryInternalName";
    public static final String PARAM_SHOW_ADD_REMOVE = "show_add_remove";
    /**
     * The constant's name says prep type, but its value is prep_time_category. Only the value
     * appears on routes, so anything matching the raw key must use that spelling.
     */
    public static final String PARAM_PREP_TYPE_CATEGORY = "prep_time_category";
    public static final String PARAM_ADDRESS_PHONE_NUMBER = "phoneNumber";
    public static final String PARAM_REDIRECT_ROUTE = "redirect_route";
    public static final String PARAM_IS_VEGETARIAN = "is_vegetarian";
    public static final String PARAM_IS_FROM_DEEP_LINK = "is_from_deep_link";
    /**
     * RouteBuilder always sends this key and hide_add_to_cart on product-details routes, with the
     * string true or false.
     */
    public static final String PARAM_IS_REPLACING_KEYWORD = "is_replacing_keyword";
    public static final String PARAM_HIDE_ADD_TO_CART = "hide_add_to_cart";
    public static final String PARAM_SELECTED_SKUS = "selectedSkus";
    public static final String PARAM_PERIOD = "period";
    public static final String PARAM_RESULT_KEY = "resultKey";
    public static final String PARAM_HAS_SKIPPED = "has_skipped";
    public static final String PARAM_LOGIN_SUCCESS = "success";
    public static final String PARAM_SEARCH_TERM = "searchTerm";
    public static final String PARAM_SHARE_URL = "share_url";
    public static final String PARAM_SOURCE = "source";
    public static final String PARAM_PRIVACY_IMMEDIATE_MODE = "privacyImmediateMode";
    public static final String PARAM_SHOPPING_LIST_ID = "shopping_list_id";
    public static final String PARAM_RECIPE_LIST_TYPE = "recipeListType";
    public static final String PARAM_RECIPE_ID = "recipeId";


    /**
     * A single comma. Any value joined with it on one side has to be split with the same string on
     * the other.
     */
    public static final String LIST_SEPARATOR = ",";

    public static final String PRODUCT_DETAIL_PARAM_SCREEN_SOURCE = "product_detail_param_screen_source";
    public static final String PRODUCT_DETAIL_PARAM_FETCH_BY_ID_TYPE = "product_detail_param_fetch_by_id_type";
    /**
     * Unlike the two keys above, this value has no product_detail prefix; it is the plain key
     * product_name.
     */
    public static final String PRODUCT_DETAIL_PARAM_PRODUCT_NAME = "product_name";


}
