/*
 * Collects analytics event names as string constants. FirebaseAnalyticsTracker sends a name to
 * Firebase unchanged. SFMCAnalyticsTracker's long track matches some of these strings literally,
 * turns each into its own SFMC event and drops the rest. The Kotlin name and the string often
 * differ, so the string, not the constant name, is what each backend receives.
 */
package com.pelranex.common.analytics

object Events {
    const val login = "login"
    const val signUp = "sign_up"
    const val signOut = "sign_out"
    const val passwordForgot = "password_forgot"
    const val geolocationClick = "geolocation_click"
    const val share = "share"
    const val favoriteStore = "favorite_store"
    const val productSearch = "search"
    const val useBarcodeScanner = "use_barcode_scanner"
    /**
     * SFMCAnalyticsTracker.track matches this value as a literal and turns it into an SFMC
     * cartItem event marked "Add Item to List". Changing the string here without changing that
     * branch stops the SFMC event.
     */
    const val addProductToList = "add_to_wishlist"
    const val removeProductFromList = "remove_item_list"
    const val addProductToCart = "add_to_cart"
    const val viewRecipe = "view_recipe"
    const val removeProductFromCart = "remove_from_cart"
    const val viewOffers = "view_offers"
    const val viewLoyaltyAdvantages = "view_loyalty_advantages"
    const val loyaltyCardShown = "loyalty_card_shown"
    const val viewOfferDetails = "view_offer_details"
    const val voilaStayInApp = "stay_in_app"
    const val voilaGoToVoila = "go_to_voila"
    const val dietUpdated = "tada_diet_updated"
    const val loyaltyCardAddedToWallet = "loyalty_card_added_to_wallet"
    const val offerAddToList = "add_offer_to_list"
    const val defineDefaultList = "define_default_list"
    const val viewItemList = "view_item_list"
    const val viewProductDetails = "view_item"
    const val callStore = "call_store"
    const val flyerFallbackDisplayed = "flyer_fallback_displayed"
    const val listKeywordReplaced = "list_keyword_replaced"
    const val listReplaceKeyword = "list_replace_keyword"
    const val shoppingListCreated = "create_list"
    const val shoppingListDeleted = "delete_list"
    const val promoCelebrationTapped = "view_promo_popup"
    const val flyerOpened = "view_flyer"
    const val openWebView = "click"
    const val viewShoppingList = "view_list"
    const val transferItems = "transfer_items"
    const val sortFilterSearchResults = "sort_search_results"
    const val tadaRecipeOpened = "tada_recipe_opened"
    const val tadaRecipeFavorited = "favorite_recipe"
    const val tadaTutorialBegin = "tada_tutorial_begin"
    const val tadaTutorialComplete = "tada_tutorial_complete"
    const val tadaTutorialSkip = "tada_tutorial_skip"
    const val contactUsSubmitFeedback = "contact_us_submit_feedback"
    const val contactUsCall = "contact_us_call"
    const val contactUsChat = "contact_us_chat"
    const val confirmSelection = "confirm_selection"
    const val tadaPeriodOpened = "tada_period_opened"
    const val shoppingPeriodChoice = "shopping_period_choice"
    /**
     * SFMCAnalyticsTracker reacts to this name only when method is "add". It then sends a keyword
     * cartItem event followed by listCreated.
     */
    const val modifyKeyword = "modify_keyword"
    const val tadaRecipeAdded = "add_recipe"
    const val itemCheckedUncheckedInList = "item_checked_unchecked_in_list"
    const val tadaRecipeRemoved = "remove_recipe"
    const val homeCarouselBannerTapped = "view_carousel_banner"
    const val openScreenSet = "open_screenset"
    const val tadaRecipeCooked = "tada_recipe_cooked"
    const val loyaltyMassOfferClicked = "loyalty_mass_offer_clicked"
    const val loyaltyCardLinkStarted = "loyalty_card_link_started"
    const val loyaltyCardLinked = "loyalty_card_linked"
    /**
     * Like quickLinkTapped below, this reaches SFMC as a clicks event whose text and URL both come
     * from the content argument.
     */
    const val seeAllButton = "view_all_button"
    const val quickLinkTapped = "view_quick_link"
    const val userCommentAction = "user_comment_action"
}
