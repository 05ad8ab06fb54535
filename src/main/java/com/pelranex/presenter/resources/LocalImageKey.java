/*
 * Enumerates fixed image keys that implement Image, so any key can be passed wherever an Image is
 * expected, and the constants are grouped by screen. Java serializes enum constants by name, so
 * renaming or removing a key breaks values that were serialized earlier.
 */
package com.pelranex.presenter.resources;

public enum LocalImageKey implements Image {
    /**
     * WebImage accepts these keys as its optional placeholder.
     */
    CHECKOUT_WEEKLY_GIFT_NO_GIFT,
    CHECKOUT_WEEKLY_GIFT_PLACEHOLDER,

    /* Checkout Change Store */
    CHECKOUT_CHANGE_STORE_POPUP_ICON,
    CHECKOUT_CHANGE_STORE_NO_ADDRESSES_ICON,

    /* Shopping List Detail */
    SHOPPING_LIST_DETAIL_CHECKOUT_PRECONDITION_IMAGE,

    /* Nearest Stores */
    NEAREST_STORES_INVALID_ADDRESS_IMAGE,
    NEAREST_STORES_NO_STORES_IMAGE,

    /* Checkout Payment */
    CHECKOUT_PAYMENT_SAVED_CARD_VISA,
    CHECKOUT_PAYMENT_SAVED_CARD_MC,
    CHECKOUT_PAYMENT_SAVED_CARD_AMEX,
    CHECKOUT_REVIEW_AGE_RESTRICTION,
    CHECKOUT_PAYMENT_NEW_CARD_CVV_HELP,
    CHECKOUT_FIRST_CREDIT_CARD_PAYMENT,
    CHECKOUT_PAYMENT_CREDIT_CARD_ISSUE,
    CHECKOUT_PAYMENT_FATAL_ERROR,
    CHECKOUT_TIMESLOT_EXPIRED,

    MEAL_PLANNER_UPCOMING_FLYER_WEEK,
    MEAL_PLANNER_END_OF_FLYER_WEEK,

    DELETE_BIN,
    CALENDAR,
    THUMBS_UP,
}
