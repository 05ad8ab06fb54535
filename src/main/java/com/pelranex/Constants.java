/*
 * Gathers shared string keys, template placeholders, date and time patterns and numeric limits as
 * interface constants, which are implicitly public, static and final. Many keys come in pairs: a
 * plain name such as STORE_NUMBER and a *_VAR form that wraps it in braces, "{storeNumber}", for
 * substitution into text templates. Several string keys name preference-style flags for one-time
 * screens.
 */
package com.pelranex;

public interface Constants {
    /**
     * These are the strings "true" and "false", the same text Boolean.toString produces and
     * Boolean.parseBoolean accepts.
     */
    String TRUE = "true";
    String FALSE = "false";
    String REGISTERED_CUSTOMER = "Registered";
    String JSON = "json";
    String EXECUTE_WORKFLOW = "executeWorkflow";
    String WORKFLOW_TO_EXECUTE = "workflowToExecute";
    String WORKFLOW_INVENTORY_VALIDATION = "CartLightWithInventoryValidationWorkflow";
    String INCLUDE_PRICES = "IncludePriceLists";
    String INCLUDE_CUSTOM_ATTRIBUTES = "includeCustomProductAttributes";
    String FORMAT = "format";
    String SCOPE = "scope";
    String COUPON_CODE = "couponCode";
    String CUSTOMER_ID = "customerId";
    String STORE_NUMBER = "storeNumber";
    String SALE_SCOPE = "saleScope";
    String STORE_SCOPE = "storeScope";
    String CULTURE_NAME = "cultureName";
    String UPC_CODE = "upcCode";
    String PRODUCT_ID = "productId";
    String PAYMENT_ID = "paymentId";
    String CART_ID = "cartId";
    String CART_NAME = "cartName";
    String STORE_ID = "storeId";
    String SHIPMENT_ID = "shipmentId";
    String CHANGE_STORE_POPUP_SEEN = "changeStorePopupSeen";
    String CANADA_REGION_CODE = "CA";

    String PUSH_PROVIDER = "pushProvider";
    String PLATFORM = "platform";
    String PLATFORM_ANDROID = "Android";
    String PLATFORM_IOS = "iOS";

    int NO_GIFTS_COUPON_NUMBER = 0;
    int MAXIMUM_NUMBER_OF_ITEMS_TO_ORDER = 280;
    int NUMBER_OF_DAYS_TO_DISPLAY_STORE_EXCEPTIONS = 30;
    /**
     * Follows the Comparator sign rule: a negative result sorts the first argument before the
     * second, positive after, zero equal.
     */
    int COMPARATOR_SORT_AFTER = 1;
    int COMPARATOR_SORT_BEFORE = -1;
    int COMPARATOR_SORT_EQUAL = 0;

    String CART_FULFILLMENT_DELIVERY = "Delivery";
    String CART_FULFILLMENT_PICKUP = "PickUp";
    String CART_FULFILLMENT_UNSPECIFIED = "Unspecified";

    String FULFILLMENT_METHOD_TYPE = "FullfilmentMethodType";
    String PAYMENT_METHOD_TYPE_ONLINE = "Online";
    String PAYMENT_METHOD_TYPE_ONLINE_MOBILE = "OnlineMobile";
    String PAYMENT_STATUS_NEW = "New";

    String SHOPPING_CART_DEBUG_TAG = "ShoppingCartDebug";
    String ENGLISH_CODE = "en";
    String FRENCH_CODE = "fr";

    String BASE_URL = "baseUrl";
    /**
     * Built by concatenation, so the value is "{baseUrl}"; each *_VAR below is formed the same way
     * from its plain key.
     */
    String BASE_URL_VAR = "{" + BASE_URL + "}";
    String STORE_NUMBER_VAR = "{" + STORE_NUMBER + "}";
    String CUSTOMER_ID_VAR = "{" + CUSTOMER_ID + "}";
    String STORE_SCOPE_VAR = "{" + STORE_SCOPE + "}";
    String SALE_SCOPE_VAR = "{" + SALE_SCOPE + "}";
    String SCOPE_VAR = "{" + SCOPE + "}";
    String CULTURE_NAME_VAR = "{" + CULTURE_NAME + "}";
    String COUPON_CODE_VAR = "{" + COUPON_CODE + "}";
    String PRODUCT_ID_VAR = "{" + PRODUCT_ID + "}";
    String UPC_CODE_VAR = "{" + UPC_CODE + "}";
    String PAYMENT_ID_VAR = "{" + PAYMENT_ID + "}";
    String CART_ID_VAR = "{" + CART_ID + "}";
    String CART_NAME_VAR = "{" + CART_NAME + "}";

    /**
     * The quoted T is a literal separator between date and time, and Z emits the numeric zone
     * offset.
     */
    String ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ";
    String DATE_ENGLISH_ORDER_FORMAT = "MMMM, d yyyy";
    String DATE_ENGLISH_SIMPLE_FORMAT = "MM/dd/yy";
    String DATE_FRENCH_ORDER_FORMAT = "d MMMM yyyy";
    String DATE_FRENCH_SIMPLE_FORMAT = "dd/MM/yy";
    String DATE_MONTH_ONLY = "MMMM";
    /**
     * hh is the 12-hour clock paired with the a AM/PM marker; the HH:mm pattern below uses the
     * 24-hour clock.
     */
    String TIME_ENGLISH_FORMAT = "hh:mm a";
    String TIME_REST_OF_THE_WORLD_FORMAT = "HH:mm";

    String NEAREST_STORES_FOR_DELIVERY_MAX_VALUE = "10";
    String IS_ONLINE_COMMERCE_ENABLED_NAME = "IsOnlineCommerceEnabled";
    int STORE_LOCATOR_MINIMUM_RADIUS = 20;
    String IS_DELIVERY_NAME = "IsDelivery";
    String SKIP_LOCKER_NAME = "SkipLocker";
    float MINIMUM_ORDER_AMOUNT_FALLBACK = 45.0f;

    double INVALID_COORDINATE = -180.0;

    String LANGUAGE = "language";

    String PAYSAFE_ENVIRONMENT = "paysafeEnvironment";
    /**
     * One-time flag keys end in _seen or _shown, except the end-of-flyer key, which ends in
     * _lastSeen.
     */
    String HAS_SHOWN_MEAL_PLANNER_CAROUSEL_SPOTLIGHT = "mealPlannerCarouselSpotlight_seen";
    String HAS_SHOWN_MEAL_PLANNER_RECIPE_LIST_FAVORITE_SPOTLIGHT = "mealPlannerRecipeListFavoriteSpotlight_seen";

    String MEAL_PLANNER_ONBOARDING_SHOWN = "mealPlannerOnboarding_shown";
    String MEAL_PLANNER_RECIPE_TUTORIAL_SHOWN = "mealPlannerRecipeTutorial_shown";
    String MEAL_PLANNER_UPCOMING_FLYER_ALERT_SHOWN = "mealPlannerUpcomingFlyerAlert_shown";
    String MEAL_PLANNER_END_OF_FLYER_ALERT_SHOWN = "mealPlannerEndOfFlyerAlert_lastSeen";

    String MEAL_PLANNER_PREP_TIME = "mealPlannerCarouselPrepTimeCategory";

    String MEAL_PLANNER_NOTIFICATIONS = "mealPlannerNotifications";
    /**
     * Both values are IANA time zone ids, accepted by java.util.TimeZone and java.time.ZoneId.
     */
    String IGA_DEFAULT_TIMEZONE="America/Montreal";
    String THRIFTY_DEFAULT_TIMEZONE="America/Vancouver";
    String FULFILLMENT_DATE = "fulfillmentDate";
    /**
     * Same brace pattern as the other *_VAR constants, giving "{fulfillmentDate}".
     */
    String FULFILLMENT_DATE_VAR = "{"+FULFILLMENT_DATE+"}";
    String MEAL_PLANNER_PANTRY_ITEMS_RESULT_KEY = "pantryItems";
    String WEEKLY_GIFT_IGNORE = "IsIgnore";

    String FAVORITE_STORE_NAME = "favoriteStoreName";

    String STORE_ID_VAR = "{" + STORE_ID + "}";
    String SHIPMENT_ID_VAR = "{" + SHIPMENT_ID + "}";

    String PRIVACY_SETTINGS_ACTIVE = "privacySettingsActive";

    String CART_DEBUG_TAG = "CartDebug";
    String MAX_NAME = "Max";

    String DIALOG_RESULT_VOID = "resultVoid";
    String DIALOG_RESULT_DEEP_LINK_ROUTE = "resultDeepLinkRoute";
    String DIALOG_RESULT_NAVIGATE_TO_STORE_SELECTION = "resultNavigateToStoreSelection";
    String DIALOG_ID_NO_STORE = "noStoreDialog";
}
