/*
 * Four states, one of them for when no favorite list exists.
 */
package com.pelranex.common.offers.model

/** Where an offer's keyword stands in the favorite shopping list. */
enum class OfferInFavoriteListState {
    LOADING,
    IN_LIST,
    NOT_IN_LIST,
    NO_FAVORITE_LIST
}
