/*
 * Maps the shared image identifiers used by the declarative view models to Android drawable
 * resource ids. A caller hands resourceIdForResource a VMDImageResource and a Context. The method
 * screens out the no-image marker and any type other than CommonImageResource by returning null,
 * and sends CommonImageResource values to mapImageResource. That private table turns each constant
 * into a fixed R.drawable id, or into 0 for the few constants given no drawable. The class holds
 * no state, so calls need no particular order and any instance gives the same answers.
 */
package com.pelranex.common

import android.content.Context

import com.dralanor.trikot.viewmodels.declarative.configuration.VMDImageProvider
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDNoImageResource
import com.pelranex.R
import com.pelranex.common.resource.CommonImageResource

/**
 * Stateless implementation of VMDImageProvider, so one instance can be shared freely. The result
 * depends only on the resource argument: the Context is received but never read, and the same id
 * comes back for every Context. Locale-specific art is therefore chosen by whoever picks the
 * constant, for example a HOME_TILE_..._EN or ..._FR value, not by this class.
 */
class PelranexImageResourceProvider : VMDImageProvider {
    /**
     * The nullable Int return carries three outcomes. It is null when the resource is the no-image
     * marker or a type this provider does not know. It is 0 for the CommonImageResource constants
     * mapped to no drawable. Otherwise it is a generated drawable id. Callers that only test for
     * null will receive 0 for those few constants.
     */
    override fun resourceIdForResource(resource: VMDImageResource, context: Context): Int? {
        // Branches are tested top to bottom. The else branch catches every other VMDImageResource
        // implementation, so an image type from another module silently yields null here instead
        // of throwing.
        return when (resource) {
            is VMDNoImageResource -> null
            is CommonImageResource -> mapImageResource(resource)
            else -> null
        }
    }

    /**
     * Total mapping from CommonImageResource to an Int. Its return type is non-null, so the "no
     * image" case for a known constant is expressed as 0 rather than null, unlike the null
     * produced in resourceIdForResource.
     */
    private fun mapImageResource(resource: CommonImageResource): Int {
        // This when is used as the function's value and has no else branch. The compiler therefore
        // requires a branch for every CommonImageResource constant, and adding a constant without
        // a line here fails compilation instead of falling through at runtime.
        return when (resource) {
            // Worked trace: resourceIdForResource(CommonImageResource.BACK_CLOSE_ICON, ctx) passes
            // the is-check, reaches this branch, and returns the generated int behind
            // R.drawable.md_nav_back. The value is never a literal, so it stays valid when
            // resources are regenerated.
            CommonImageResource.BACK_CLOSE_ICON -> R.drawable.md_nav_back
            // These resources have no drawable on Android
            CommonImageResource.CHECKBOX_UNCHECK -> 0
            // CHECKBOX_CHECK, like CHECKBOX_UNCHECK above and ICON_LOCATION below, returns 0. For
            // these three, resourceIdForResource gives a non-null 0 where unknown types give null,
            // and telling the two apart is left to the caller.
            CommonImageResource.CHECKBOX_CHECK -> 0
            // ICON_LOCATION is the last of the three constants returning 0. Every branch from the
            // next line to the end of the when returns a named R.drawable reference.
            CommonImageResource.ICON_LOCATION -> 0
            // Real drawables resume here. Several later constants point at the same drawable as an
            // earlier one, so editing or replacing one drawable file changes every constant that
            // references it.
            CommonImageResource.TEXT_FIELD_ERROR_ICON -> R.drawable.ic_alert
            CommonImageResource.CLOSE_X_ICON -> R.drawable.ic_close
            CommonImageResource.DIALOG_SWITCH_CARD_ICON -> R.drawable.ic_dialog_switch_card
            // R.drawable.ic_error_box is also returned for CHECKOUT_ALERT further down, so both
            // constants always resolve to the same id.
            CommonImageResource.ERROR_BOX_ICON -> R.drawable.ic_error_box
            // Language variants come in _EN/_FR pairs of separate constants, each with its own
            // drawable. This method performs no language selection, so a caller asking for the _FR
            // constant gets the French asset whatever the device locale.
            CommonImageResource.HOME_TILE_FLYERS_EN -> R.drawable.home_tile_flyers_en
            CommonImageResource.HOME_TILE_FLYERS_FR -> R.drawable.home_tile_flyers_fr
            CommonImageResource.ADD_ICON -> R.drawable.selector_plus_circled
            CommonImageResource.SHARE_ICON -> R.drawable.ic_share
            CommonImageResource.INCREMENT_ICON -> R.drawable.ic_plus
            CommonImageResource.DECREMENT_ICON -> R.drawable.ic_minus
            CommonImageResource.ICON_RECIPE_DETAIL_HEART_FAVOURITED -> R.drawable.ic_meal_planner_favorite
            CommonImageResource.ICON_MEAL_PLANNER_HOME_PAST_WEEK -> R.drawable.ic_meal_planner_home_past_week
            CommonImageResource.ICON_MEAL_PLANNER_HOME_HEADER_BACKGROUND -> R.drawable.ic_meal_planner_home_header_background
            CommonImageResource.ICON_MEAL_PLANNER_HOME_HEADER_BACKGROUND_NO_DESCRIPTION -> R.drawable.ic_meal_planner_home_header_background_no_description
            CommonImageResource.ICON_MEAL_PLANNER_HOME_TADA_LOGO -> R.drawable.ic_meal_planner_home_tada_logo
            CommonImageResource.DIALOG_UPDATE_CARD_ICON -> R.drawable.ic_dialog_update_card
            CommonImageResource.PLACEHOLDER_MEDIUM -> R.drawable.ic_generic_image_placeholder
            CommonImageResource.PLACEHOLDER_RECIPE_BIG -> R.drawable.ic_placeholder_recipe
            // PLACEHOLDER_PRODUCT and PLACEHOLDER_TEAM_LOGO on the next line both return
            // R.drawable.icn_placeholder_photo.
            CommonImageResource.PLACEHOLDER_PRODUCT -> R.drawable.icn_placeholder_photo
            // Same id as PLACEHOLDER_PRODUCT; the two constants differ only in name at this layer.
            CommonImageResource.PLACEHOLDER_TEAM_LOGO -> R.drawable.icn_placeholder_photo
            CommonImageResource.ICON_CHECK_GREEN -> R.drawable.hand_check
            CommonImageResource.DIALOG_CANCEL_TRANSACTION_ICON -> R.drawable.ic_dialog_cancel_transaction
            CommonImageResource.NEXT_ARROW -> R.drawable.ic_next_arrow
            CommonImageResource.PLACEHOLDER_SMALL -> R.drawable.ic_generic_image_placeholder_small
            CommonImageResource.CLOSE_BOLD_X_ICON -> R.drawable.ic_bold_close
            CommonImageResource.DIALOG_AUTHENTICATED_NAVIGATION_ICON -> R.drawable.ic_password_lock
            CommonImageResource.DIALOG_STORE_LOCATOR -> R.drawable.ic_dialog_store_locator
            CommonImageResource.DOWN_ARROW -> R.drawable.ic_down_arrow
            CommonImageResource.MEAL_PLANNER_LOGO -> R.drawable.ic_meal_planner_logo
            CommonImageResource.MEAL_PLANNER_PLATE_1 -> R.drawable.ic_meal_planner_presentation_bottom_right
            CommonImageResource.MEAL_PLANNER_PLATE_2 -> R.drawable.ic_meal_planner_presentation_top
            CommonImageResource.LOYALTY_CARD -> R.drawable.img_loyalty_card
            CommonImageResource.LOYALTY_CARD_ICON_ADD -> R.drawable.ic_loyalty_card_add
            CommonImageResource.LOYALTY_CARD_ICON_EDIT -> R.drawable.ic_loyalty_card_edit
            CommonImageResource.LOYALTY_CARD_ICON_VERIFY -> R.drawable.ic_loyalty_card_verify
            CommonImageResource.LOYALTY_CARD_ICON_REGISTER -> R.drawable.ic_loyalty_card_register
            CommonImageResource.LOYALTY_DIALOG_BUBBLE -> R.drawable.ic_loyalty_dialog_bubble
            CommonImageResource.LOYALTY_DIALOG_CHARACTER -> R.drawable.img_loyalty_dialog_character
            CommonImageResource.LOYALTY_LOGO -> R.drawable.logo_loyalty
            CommonImageResource.LOYALTY_LOGO_DARK -> R.drawable.logo_loyalty_dark
            CommonImageResource.LOYALTY_LOGO_NO_TEXT -> R.drawable.logo_loyalty_no_text
            CommonImageResource.HOME_TILE_STAMPS_EN -> R.drawable.home_tile_stamps_en
            CommonImageResource.HOME_TILE_STAMPS_FR -> R.drawable.home_tile_stamps_fr
            CommonImageResource.BRAND_LOGO -> R.drawable.ic_logo_home
            // Both promotion logo constants, this one and BANNER_PROMOTION_LOGO, have their own
            // drawables, unlike BACKGROUND_BANNER_PROMOTION further down, which maps to a dialog
            // background drawable.
            CommonImageResource.BANNER_PROMOTION_BRAND_LOGO -> R.drawable.montreal_canadiens_brand_logo
            CommonImageResource.BANNER_PROMOTION_LOGO -> R.drawable.montreal_canadiens_promotion_logo
            CommonImageResource.BANNER_PROMOTION_MAIN_DIALOG_HEADER_EN -> R.drawable.banner_promotion_main_dialog_header_en
            CommonImageResource.BANNER_PROMOTION_MAIN_DIALOG_HEADER_FR -> R.drawable.banner_promotion_main_dialog_header_fr
            CommonImageResource.HOME_TILE_BANNER_PROMO_EN -> R.drawable.home_tile_banner_promo_en
            CommonImageResource.HOME_TILE_BANNER_PROMO_FR -> R.drawable.home_tile_banner_promo_fr
            CommonImageResource.HOME_TILE_HOCKEY_PROMOTION -> R.drawable.home_tile_hockey_promotion
            CommonImageResource.BANNER_PROMOTION_MAIN_DIALOG_CHARATER_EN -> R.drawable.banner_promotion_main_dialog_character_en
            CommonImageResource.BANNER_PROMOTION_MAIN_DIALOG_CHARATER_FR -> R.drawable.banner_promotion_main_dialog_character_fr
            CommonImageResource.BANNER_PROMOTION_PLACEHOLDER_BACKGROUND -> R.drawable.banner_promotion_placeholder_background
            CommonImageResource.MORE_ARROW -> R.drawable.ic_more_arrow
            // MORE_SECTION_CONTACT_US shares R.drawable.ic_more_feedback with
            // MORE_SECTION_SEND_FEEDBACK below, while MORE_SECTION_SUBMIT_FEEDBACK uses a
            // different drawable, ic_contact_us_feedback.
            CommonImageResource.MORE_SECTION_CONTACT_US -> R.drawable.ic_more_feedback
            CommonImageResource.MORE_SECTION_PROFILE_UPDATE -> R.drawable.ic_more_profile_update
            // R.drawable.ic_more_preference_center is also the id returned for
            // PREFERENCE_CENTER_LIFESTYLE, so the preference-center entry and that category share
            // one drawable.
            CommonImageResource.MORE_SECTION_PREFERENCE_CENTER -> R.drawable.ic_more_preference_center
            CommonImageResource.MORE_SECTION_LOG_IN_OR_REGISTER -> R.drawable.ic_more_login
            CommonImageResource.MORE_SECTION_SUBSCRIBE -> R.drawable.ic_more_subscribe
            CommonImageResource.MORE_SECTION_ABOUT -> R.drawable.ic_more_about
            CommonImageResource.MORE_SECTION_CONTACT_EMAIL -> R.drawable.ic_contact_email
            CommonImageResource.MORE_SECTION_ORDER_HISTORY -> R.drawable.ic_more_order_history
            CommonImageResource.MORE_SECTION_IGA_STAMPS_APP -> R.drawable.icn_more_loyalty
            // MORE_SECTION_PRIVACY_POLICY and MORE_SECTION_PRIVACY_POLICIES are distinct constants
            // that both return R.drawable.ic_more_privacy.
            CommonImageResource.MORE_SECTION_PRIVACY_POLICY -> R.drawable.ic_more_privacy
            CommonImageResource.MORE_SECTION_SETTINGS -> R.drawable.ic_more_settings
            CommonImageResource.MORE_SECTION_STORE_LOCATOR -> R.drawable.ic_more_store_locator
            CommonImageResource.MORE_SECTION_LOG_OUT -> R.drawable.ic_more_logout
            CommonImageResource.MORE_SECTION_MY_OFFERS -> R.drawable.ic_more_my_offers
            CommonImageResource.MORE_SECTION_DELETE_ACCOUNT -> R.drawable.ic_profile_update_delete
            CommonImageResource.MORE_SECTION_CHAT_WITH_US -> R.drawable.ic_contact_us_chat
            // Second user of R.drawable.ic_more_feedback after MORE_SECTION_CONTACT_US.
            CommonImageResource.MORE_SECTION_SEND_FEEDBACK -> R.drawable.ic_more_feedback
            CommonImageResource.MORE_SECTION_RATE_APP -> R.drawable.ic_more_rate_my_app
            CommonImageResource.MORE_SECTION_SUBMIT_FEEDBACK -> R.drawable.ic_contact_us_feedback
            CommonImageResource.MORE_SECTION_BECOME_A_MEMBER_BUBBLES -> R.drawable.more_section_become_a_member_bubbles
            CommonImageResource.MORE_SECTION_BECOME_A_MEMBER -> R.drawable.more_section_become_a_member_character
            // Same drawable as MORE_SECTION_PRIVACY_POLICY above.
            CommonImageResource.MORE_SECTION_PRIVACY_POLICIES -> R.drawable.ic_more_privacy
            CommonImageResource.MORE_SECTION_ORDER_CATERING -> R.drawable.ic_more_catering
            CommonImageResource.MORE_SECTION_GIFT_CARD_ICON -> R.drawable.ic_more_gift_card
            CommonImageResource.NOTIFICATION_DIALOG_BANNER -> R.drawable.notification_dialog_banner
            CommonImageResource.ICON_CHECKMARK -> R.drawable.ic_checkmark
            CommonImageResource.CANADIENS_BACKGROUND -> R.drawable.canadiens_background
            CommonImageResource.IGA_CANADIENS_LOGO -> R.drawable.igacanadienslogo
            CommonImageResource.BLEU_BLANC_BOUFFE_FR -> R.drawable.bleublancbouffefr
            CommonImageResource.BLEU_BLANC_BOUFFE_EN -> R.drawable.bleublancbouffeen
            CommonImageResource.BLEU_BLANC_BOUFFE_HEADER_EN -> R.drawable.bleublancbouffeheaderen
            CommonImageResource.BLEU_BLANC_BOUFFE_HEADER_FR -> R.drawable.bleublancbouffeheaderfr
            CommonImageResource.BACKGROUND_BANNER_PROMOTION -> R.drawable.montreal_canadiens_dialog_background
            CommonImageResource.BACKGROUND_BANNER_PROMOTION_LARGER -> R.drawable.bannerpromotionbackgroundlarger
            CommonImageResource.MORE_SECTION_CALL_CUSTOMER_CARE -> R.drawable.ic_contact_us_phone
            CommonImageResource.PREFERENCE_CENTER_PUSH_NOTIFICATIONS -> R.drawable.ic_preference_center_push
            CommonImageResource.PREFERENCE_CENTER_BANNER_EMAIL -> R.drawable.ic_preference_center_iga_email
            CommonImageResource.PREFERENCE_CENTER_OTHER_EMAIL -> R.drawable.ic_preference_center_other_email
            CommonImageResource.PREFERENCE_CENTER_SHOPPING -> R.drawable.ic_preference_center_shopping
            // Reuses the drawable of MORE_SECTION_PREFERENCE_CENTER rather than a
            // preference_center-prefixed asset like its neighbours.
            CommonImageResource.PREFERENCE_CENTER_LIFESTYLE -> R.drawable.ic_more_preference_center
            CommonImageResource.PREFERENCE_CENTER_FOOD_INTERESTS -> R.drawable.ic_preference_center_dietary
            CommonImageResource.VOILA_DIALOG_LOGO_EN -> R.drawable.voila_dialog_logo_en
            CommonImageResource.VOILA_DIALOG_LOGO_FR -> R.drawable.voila_dialog_logo_fr
            // This dialog constant returns R.drawable.ic_add_to_cart_not_empty, the same id as
            // ICON_ADD_TO_CART_NOT_EMPTY further down.
            CommonImageResource.VOILA_DIALOG_SHOP_ONLINE -> R.drawable.ic_add_to_cart_not_empty
            CommonImageResource.OFFERS_EMPTY_VIEW -> R.drawable.offers_empty_view
            CommonImageResource.OFFERS_HEADER_EXPLORE -> R.drawable.ic_offers_header_explore
            CommonImageResource.OFFERS_HEADER_MILESTONE -> R.drawable.ic_offers_header_milestone
            CommonImageResource.OFFERS_HEADER_REDEEMABLE -> R.drawable.ic_offers_header_redeemable
            CommonImageResource.LOYALTY_CARD_ROTATION_DEVICE -> R.drawable.ic_loyalty_card_rotation_device
            CommonImageResource.BANNER_LOGO -> R.drawable.ic_banner_logo
            CommonImageResource.ABOUT_LOGO -> R.drawable.logo_about
            CommonImageResource.BANNER_ICON -> R.drawable.banner_icon
            CommonImageResource.LOYALTY_CARD_NAV -> R.drawable.ic_toolbar_card
            // ADD_TO_LIST and ICON_ADD_TO_LISTS_EMPTY both return
            // R.drawable.ic_add_to_lists_empty.
            CommonImageResource.ADD_TO_LIST -> R.drawable.ic_add_to_lists_empty
            // REMOVE_FROM_LIST maps to the "not_empty" list drawable, the same id
            // ICON_ADD_TO_LISTS_NOT_EMPTY returns, so the two constants always yield the same
            // image.
            CommonImageResource.REMOVE_FROM_LIST -> R.drawable.ic_add_to_lists_not_empty
            CommonImageResource.FAVORITE_SHOPPING_LIST -> R.drawable.favorite_a_list
            CommonImageResource.NOT_FAVORITE_SHOPPING_LIST -> R.drawable.unfavorite_a_list
            // The multi-use checkbox constants each have real drawables. This differs from
            // CHECKBOX_UNCHECK and CHECKBOX_CHECK near the top, which return 0.
            CommonImageResource.OFFERS_MULTI_USE_CHECKBOX_OFF -> R.drawable.ic_offers_multi_use_checkbox_off
            CommonImageResource.OFFERS_MULTI_USE_CHECKBOX_ON -> R.drawable.ic_offers_multi_use_checkbox_on
            CommonImageResource.OFFERS_EXPIRED -> R.drawable.ic_offer_expired
            CommonImageResource.OFFERS_REDEEMED -> R.drawable.ic_offer_redeemed
            CommonImageResource.OFFERS_VIEW_HISTORY -> R.drawable.ic_offers_view_history
            CommonImageResource.OFFERS_SEE_PAST_OFFERS -> R.drawable.ic_offers_see_expired_offers
            CommonImageResource.OFFERS_HOT_AIR_BALLOON -> R.drawable.ic_hot_air_baloon
            CommonImageResource.LOYALTY_BACKGROUND_LOGO_NO_TEXT -> R.drawable.background_loyalty_logo_no_text
            CommonImageResource.LOYALTY_PRIVACY_POLICY_BRAND_LOGO -> R.drawable.ic_privacy_policy_brand_logo
            // Second constant resolving to R.drawable.ic_error_box, alongside ERROR_BOX_ICON.
            CommonImageResource.CHECKOUT_ALERT -> R.drawable.ic_error_box
            CommonImageResource.HOME_TILE_OFFERS_EN -> R.drawable.home_tile_offers_en
            CommonImageResource.HOME_TILE_OFFERS_FR -> R.drawable.home_tile_offers_fr
            CommonImageResource.OFFERS_PROMO_NAVIGATION -> R.drawable.ic_offers_promo_navigation
            CommonImageResource.HOME_TILE_TADA_EN -> R.drawable.home_tile_tada_en
            CommonImageResource.HOME_TILE_TADA_FR -> R.drawable.home_tile_tada_fr
            CommonImageResource.FLYER_TADA_PLATE -> R.drawable.flyer_tada_plate
            CommonImageResource.FLYER_TADA_LOGO -> R.drawable.ic_tada_white
            CommonImageResource.FLYER_TADA_FOOD -> R.drawable.tada_onboarding_top_image
            CommonImageResource.NO_FLYER -> R.drawable.no_flyer_fallback
            CommonImageResource.TADA_PROMOTION_TILE_TEXT -> R.drawable.tada_promotion_tile_text
            CommonImageResource.LOYALTY_ERROR_EXCLAMATION -> R.drawable.ic_loyalty_error_exclation
            CommonImageResource.LOYALTY_OFFERS_ERROR_IMAGE -> R.drawable.ic_loyalty_offers_error
            // The product-category constants map one to one onto ic_product_category_* drawables.
            // Each new category constant needs its own line here to keep the when exhaustive.
            CommonImageResource.ICON_PRODUCT_CATEGORY_ALL_PRODUCT -> R.drawable.ic_product_category_all_product
            CommonImageResource.ICON_PRODUCT_CATEGORY_ALCOHOLIC_BEVERAGE -> R.drawable.ic_product_category_alcoholic_beverage
            CommonImageResource.ICON_PRODUCT_CATEGORY_BAKERY -> R.drawable.ic_product_category_bakery
            CommonImageResource.ICON_PRODUCT_CATEGORY_COMMERCIAL_BAKERY -> R.drawable.ic_product_category_commercial_bakery
            CommonImageResource.ICON_PRODUCT_CATEGORY_DELI_AND_CHEESE -> R.drawable.ic_product_category_deli_and_cheese
            CommonImageResource.ICON_PRODUCT_CATEGORY_GROCERY -> R.drawable.ic_product_category_grocery
            CommonImageResource.ICON_PRODUCT_CATEGORY_FRUITS_AND_VEGETABLES -> R.drawable.ic_product_category_fruits_and_vegetables
            CommonImageResource.ICON_PRODUCT_CATEGORY_SEAFOOD -> R.drawable.ic_product_category_seafood
            CommonImageResource.ICON_PRODUCT_CATEGORY_READY_TO_EAT -> R.drawable.ic_product_category_ready_to_eat
            CommonImageResource.ICON_PRODUCT_CATEGORY_REFRIGERATED_PRODUCT -> R.drawable.ic_product_category_refrigerated_product
            CommonImageResource.ICON_PRODUCT_CATEGORY_FROZEN -> R.drawable.ic_product_category_frozen
            CommonImageResource.ICON_PRODUCT_CATEGORY_HEALTH_AND_BEAUTY -> R.drawable.ic_product_category_heatlh_and_beauty
            CommonImageResource.ICON_PRODUCT_CATEGORY_SUSHI -> R.drawable.ic_product_category_sushi
            CommonImageResource.ICON_PRODUCT_CATEGORY_MEAT -> R.drawable.ic_product_category_meat
            CommonImageResource.ICON_PRODUCT_CATEGORY_BULK_FOOD -> R.drawable.ic_product_category_bulk_food
            CommonImageResource.ICON_PRODUCT_CATEGORY_FLORAL -> R.drawable.ic_product_category_floral
            CommonImageResource.ICON_PRODUCT_CATEGORY_GENERAL_MERCHANDISE -> R.drawable.ic_product_category_general_merchandise
            CommonImageResource.ICON_PRODUCT_CATEGORY_MAGAZINES -> R.drawable.ic_product_category_magazine
            CommonImageResource.ICON_PRODUCT_CATEGORY_VITAMINS_AND_MORE -> R.drawable.ic_product_category_vitamins_and_more
            // R.drawable.ic_search_sort is shared with ICON_SEARCH_SORT, while ICON_PRODUCT_SORT
            // uses a separate ic_sorting drawable.
            CommonImageResource.SHOPPING_LIST_SORT_ICON -> R.drawable.ic_search_sort
            // R.drawable.ic_scan is also returned for SEARCH_BAR_SCAN_ICON.
            CommonImageResource.SHOPPING_LIST_SCAN_ICON -> R.drawable.ic_scan
            CommonImageResource.SHOPPING_LIST_TRANSFER_ICON -> R.drawable.ic_transfer
            CommonImageResource.SHOPPING_LIST_CHECK -> R.drawable.ic_done_list
            CommonImageResource.SHOPPING_LIST_DELETE -> R.drawable.icn_white_delete_bin
            CommonImageResource.ICON_CREATE_LIST -> R.drawable.ic_create_list
            CommonImageResource.ICON_SEARCH_FILTER -> R.drawable.ic_search_filter
            CommonImageResource.ICON_PRODUCT_FILTER -> R.drawable.ic_filter_sliders
            CommonImageResource.ICON_PRODUCT_SORT -> R.drawable.ic_sorting
            // Same id as SHOPPING_LIST_SORT_ICON.
            CommonImageResource.ICON_SEARCH_SORT -> R.drawable.ic_search_sort
            CommonImageResource.ICON_ADD_TO_CART_EMPTY -> R.drawable.ic_add_to_cart_empty
            CommonImageResource.ICON_ADD_TO_CART_NOT_EMPTY -> R.drawable.ic_add_to_cart_not_empty
            // Same id as ADD_TO_LIST.
            CommonImageResource.ICON_ADD_TO_LISTS_EMPTY -> R.drawable.ic_add_to_lists_empty
            // Same id as REMOVE_FROM_LIST.
            CommonImageResource.ICON_ADD_TO_LISTS_NOT_EMPTY -> R.drawable.ic_add_to_lists_not_empty
            CommonImageResource.LOGO_FOOD_FROM_QUEBEC -> R.drawable.ic_aliments_du_quebec
            CommonImageResource.LOGO_FOOD_PREPARED_IN_QUEBEC -> R.drawable.ic_aliments_prepares_au_quebec
            CommonImageResource.LOGO_ORGANIC_FOOD_FROM_QUEBEC -> R.drawable.ic_aliments_du_quebec_bio
            CommonImageResource.LOGO_ORGANIC_FOOD_PREPARED_IN_QUEBEC -> R.drawable.ic_aliments_prepares_au_quebec_bio
            CommonImageResource.PRODUCT_IN_PROMOTION_BANNER_SMALL -> R.drawable.icn_banner_small
            CommonImageResource.CLOSE_PRODUCT_FILTER -> R.drawable.ic_close_product_filter
            CommonImageResource.ICON_PREP_TIME -> R.drawable.ic_prep_time
            CommonImageResource.ICON_COOKING_TIME -> R.drawable.ic_cooking_time
            CommonImageResource.ICON_SERVINGS -> R.drawable.ic_servings
            CommonImageResource.SEARCH_EMPTY -> R.drawable.product_filters_no_result_search_icon
            CommonImageResource.REORDER_ICON -> R.drawable.ic_reorder
            CommonImageResource.SEARCH_BAR_MAGNIFYING_ICON -> R.drawable.ic_search_magnifier
            // Second user of R.drawable.ic_scan after SHOPPING_LIST_SCAN_ICON.
            CommonImageResource.SEARCH_BAR_SCAN_ICON -> R.drawable.ic_scan
            CommonImageResource.SEARCH_BAR_CLEAR_TEXT -> R.drawable.ic_search_cross
            CommonImageResource.ICON_CANCEL_CIRCLE -> R.drawable.cancel
            CommonImageResource.SWAP_KEYWORD_FOR_PRODUCT -> R.drawable.swap
            CommonImageResource.MAINTENANCE_EMPTY_SHELF -> R.drawable.img_maintenance
            // The navigation-bar constants TOP_BAR_MORE and SHOPPING_CART_NAV, like
            // LOYALTY_CARD_NAV above, map to plain drawables. Nothing here varies by screen state;
            // any state-dependent choice is made by the caller.
            CommonImageResource.TOP_BAR_MORE -> R.drawable.ic_menu_more
            CommonImageResource.SHOPPING_CART_NAV -> R.drawable.ic_toolbar_cart
            CommonImageResource.BANNER_OFFLINE_ICON -> R.drawable.offline_banner_icon
            CommonImageResource.CONFIGURE_QUICK_LINKS_ICON_EN -> R.drawable.configure_quick_links_icon_en
            CommonImageResource.CONFIGURE_QUICK_LINKS_ICON_FR -> R.drawable.configure_quick_links_icon_fr
            CommonImageResource.SHOPPING_LIST_ADD_ICON -> R.drawable.ic_add_keyword
            CommonImageResource.SHOPPING_LIST_RENAME -> R.drawable.ic_shopping_list_rename
            CommonImageResource.BANNER_AUTHENTICATION_ERROR_ICON -> R.drawable.authentication_error_banner_icon
            CommonImageResource.BANNER_COMMUNICATION_ERROR_ICON -> R.drawable.communication_error_banner_icon
            CommonImageResource.STORE_DELIVERY_TRUCK -> R.drawable.ic_delivery_truck
            CommonImageResource.STORE_DELIVERY_TRUCK_VOILA -> R.drawable.ic_delivery_truck_voila
            CommonImageResource.CLOCK -> R.drawable.ic_more_clock
            CommonImageResource.VOILA_BUTTON_LOGO -> R.drawable.ic_voila_button
            CommonImageResource.STORE_DETAILS_FAVORITE -> R.drawable.ic_favourite
            CommonImageResource.RACHELLE_BERRY -> R.drawable.ic_rachelle_bery_store
            CommonImageResource.CURATED_LIST_EMPTY_ICON -> R.drawable.curated_list_empty_icon
            CommonImageResource.CURATED_LIST_EMPTY_MEAL_PLANNER_BACKGROUND -> R.drawable.curated_list_empty_meal_planner_background
            CommonImageResource.CURATED_LIST_EMPTY_MEAL_PLANNER_LOGO_RICARDO -> R.drawable.curated_list_empty_meal_planner_logo_ricardo_branded
            CommonImageResource.CURATED_LIST_DETAILS_NOT_FOUND_ICON -> R.drawable.curated_list_details_not_found_icon
            CommonImageResource.CURATED_LIST_DETAILS_SELECTED_ICON -> R.drawable.curated_list_details_selected_icon
            CommonImageResource.CURATED_LIST_DETAILS_UNSELECTED_ICON -> R.drawable.curated_list_details_unselected_icon
            // HOME_CAROUSEL_ERROR_ICON returns a fixed drawable. The mapping never depends on
            // whether a remote image failed; it only gives the id of the fallback art for this
            // constant.
            CommonImageResource.HOME_CAROUSEL_ERROR_ICON -> R.drawable.ic_missing_image
            CommonImageResource.TOAST_CHECK_ICON -> R.drawable.toast_check_icon
            // TOGGLE_ON and TOGGLE_OFF are separate constants with separate drawables. The caller
            // switches the constant to reflect the toggle state rather than passing a flag here.
            CommonImageResource.TOGGLE_ON -> R.drawable.ic_toggle_on
            CommonImageResource.TOGGLE_OFF -> R.drawable.ic_toggle_off
            CommonImageResource.BACK_ARROW -> R.drawable.ic_back_arrow
            // Final branch of the exhaustive when. A new CommonImageResource constant must be
            // added alongside these lines, with either a drawable reference or 0 if it has no
            // Android drawable, to keep the file compiling.
            CommonImageResource.ICON_OFFER_LOADED -> R.drawable.offer_loaded
        }
    }
}
