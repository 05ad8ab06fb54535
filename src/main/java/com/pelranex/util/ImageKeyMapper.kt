/*
 * Maps presenter image keys to Android drawable resource ids with one when expression. Keys that
 * are not listed are logged and get 0 instead of a drawable.
 */
package com.pelranex.util

import android.util.Log
import com.pelranex.R
import com.pelranex.presenter.resources.LocalImageKey
import com.pelranex.presenter.resources.LocalImageKey.*

object ImageKeyMapper {

    // The return type is inferred as Int; each listed key returns its R.drawable id.
    fun getId(key: LocalImageKey) = when (key) {
        CHECKOUT_PAYMENT_CREDIT_CARD_ISSUE -> R.drawable.icn_invalid_cc
        CHECKOUT_PAYMENT_FATAL_ERROR -> R.drawable.icn_checkout_error
        CHECKOUT_TIMESLOT_EXPIRED -> R.drawable.icn_expired_timeslot
        CHECKOUT_REVIEW_AGE_RESTRICTION -> R.drawable.icn_age_restriction
        MEAL_PLANNER_UPCOMING_FLYER_WEEK -> R.drawable.ic_meal_planner_upcoming_flyer_alert
        MEAL_PLANNER_END_OF_FLYER_WEEK -> R.drawable.ic_meal_planner_end_of_flyer_alert
        DELETE_BIN -> R.drawable.icn_white_delete_bin
        CALENDAR -> R.drawable.icn_calendar
        THUMBS_UP -> R.drawable.ic_thumbsup


        //checkout
        CHECKOUT_PAYMENT_NEW_CARD_CVV_HELP -> R.drawable.icn_cvv_help
        CHECKOUT_PAYMENT_SAVED_CARD_VISA -> R.drawable.logo_visa
        CHECKOUT_PAYMENT_SAVED_CARD_MC -> R.drawable.logo_mastercard
        CHECKOUT_PAYMENT_SAVED_CARD_AMEX -> R.drawable.logo_amex
        CHECKOUT_CHANGE_STORE_NO_ADDRESSES_ICON -> R.drawable.ic_invalid_address
        CHECKOUT_CHANGE_STORE_POPUP_ICON -> R.drawable.icn_bulb
        // Deliberately reuses the CVV help drawable that the new-card CVV help key also uses.
        CHECKOUT_FIRST_CREDIT_CARD_PAYMENT -> R.drawable.icn_cvv_help
        CHECKOUT_WEEKLY_GIFT_NO_GIFT -> R.drawable.icn_no_gift
        CHECKOUT_WEEKLY_GIFT_PLACEHOLDER -> R.drawable.icn_placeholder_gift
        //shopping list
        SHOPPING_LIST_DETAIL_CHECKOUT_PRECONDITION_IMAGE -> R.drawable.ic_delivery
        //nearest store
        NEAREST_STORES_NO_STORES_IMAGE -> R.drawable.nearest_store_empty_truck
        // Shares the invalid-address drawable with CHECKOUT_CHANGE_STORE_NO_ADDRESSES_ICON.
        NEAREST_STORES_INVALID_ADDRESS_IMAGE -> R.drawable.ic_invalid_address

        else -> {
            // Any LocalImageKey added later without a branch ends up here at runtime rather than
            // failing compilation, because of the else.
            Log.e("Image mapping error", "No drawable exists with the key ${key.name}")
            // 0 is Android's null resource id (Resources.ID_NULL), so callers must handle it
            // rather than load it as a drawable.
            0
        }
    }
}
