/*
 * Catalog of prebuilt More menu rows. Fixed rows are vals created once with the object and reused
 * by every caller. Rows whose link comes from translations or from the caller are functions that
 * build a fresh item on each call and read the URL at that moment. Every EXTERNAL_URL row uses
 * OFFERS_VIEW_HISTORY as its trailing icon, and the fixed rows use MORE_ARROW.
 */
package com.pelranex.common.more.usecase

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Platform
import com.pelranex.common.resource.CommonImageResource

object MoreMenuItems {

    /**
     * Positional arguments fill type, image, title, rightImage and externalUrl in that order; the
     * link is whatever ORDER_CATERING_URL resolves to in the current I18N.
     */
    fun orderCatering(i18N: I18N) = MoreItemViewData(
        MoreItemViewData.Type.EXTERNAL_URL,
        CommonImageResource.MORE_SECTION_ORDER_CATERING,
        KWordTranslation.SECTION_TITLE_ORDER_CATERING,
        CommonImageResource.OFFERS_VIEW_HISTORY,
        i18N.get(KWordTranslation.ORDER_CATERING_URL)
    )

    /**
     * Same shape as orderCatering, with its link taken from GIFT_CARD_URL.
     */
    fun giftCard(i18N: I18N) = MoreItemViewData(
        MoreItemViewData.Type.EXTERNAL_URL,
        CommonImageResource.MORE_SECTION_GIFT_CARD_ICON,
        KWordTranslation.SECTION_TITLE_GIFT_CARD,
        CommonImageResource.OFFERS_VIEW_HISTORY,
        i18N.get(KWordTranslation.GIFT_CARD_URL)
    )

    /**
     * Picks the store link by platform. The when is used as a value and has no else branch, so it
     * must cover every Platform value, and a new platform would need its own URL key here.
     */
    fun submitAppRating(platform: Platform, i18N: I18N) = MoreItemViewData(
        MoreItemViewData.Type.EXTERNAL_URL,
        CommonImageResource.MORE_SECTION_RATE_APP,
        KWordTranslation.SECTION_TITLE_SUBMIT_APP_RATING,
        CommonImageResource.OFFERS_VIEW_HISTORY,
        when(platform)  {
            Platform.IOS -> i18N.get(KWordTranslation.APP_RATING_URL_IOS)
            Platform.ANDROID -> i18N.get(KWordTranslation.APP_RATING_URL_ANDROID)
        }
    )

    /**
     * Takes the link as given rather than looking it up in translations, so the caller's string is
     * stored unchanged.
     */
    fun visitLoyaltyWebsite(url: String) = MoreItemViewData(
        MoreItemViewData.Type.EXTERNAL_URL,
        CommonImageResource.LOYALTY_BACKGROUND_LOGO_NO_TEXT,
        KWordTranslation.LOYALTY_VISIT_WEBSITE_TITLE,
        CommonImageResource.OFFERS_VIEW_HISTORY,
        externalUrl = url
    )

    /**
     * The vals below are single shared instances; because MoreItemViewData is a data class, rows
     * compare by value and copy() produces a variant without touching the shared one.
     */
    val profileUpdate = MoreItemViewData(
        MoreItemViewData.Type.PROFILE_UPDATE,
        CommonImageResource.MORE_SECTION_PROFILE_UPDATE,
        KWordTranslation.SECTION_TITLE_PROFILE_UPDATE,
        CommonImageResource.MORE_ARROW)

    val preferenceCenter = MoreItemViewData(
        MoreItemViewData.Type.PREFERENCE_CENTER,
        CommonImageResource.MORE_SECTION_PREFERENCE_CENTER,
        KWordTranslation.PREFERENCE_CENTER,
        CommonImageResource.MORE_ARROW)

    val pushNotifications = MoreItemViewData(
        MoreItemViewData.Type.PUSH_NOTIFICATION_PREFERENCES,
        CommonImageResource.PREFERENCE_CENTER_PUSH_NOTIFICATIONS,
        KWordTranslation.PREFERENCE_CENTER_PUSH_NOTIFICATIONS_PREFERENCES,
        CommonImageResource.MORE_ARROW)

    val loginOrRegister = MoreItemViewData(
        MoreItemViewData.Type.LOGIN_OR_REGISTER,
        CommonImageResource.MORE_SECTION_LOG_IN_OR_REGISTER,
        KWordTranslation.LOGIN_OR_REGISTER,
        CommonImageResource.MORE_ARROW)

    /**
     * Differs from loginOrRegister only in type; icon and title are the same.
     */
    val loginOrRegisterWithBanner = MoreItemViewData(
        MoreItemViewData.Type.LOGIN_OR_REGISTER_WITH_BANNER,
        CommonImageResource.MORE_SECTION_LOG_IN_OR_REGISTER,
        KWordTranslation.LOGIN_OR_REGISTER,
        CommonImageResource.MORE_ARROW)

    val subscribe = MoreItemViewData(
        MoreItemViewData.Type.SUBSCRIBE,
        CommonImageResource.MORE_SECTION_SUBSCRIBE,
        KWordTranslation.MORE_SUBSCRIBE,
        CommonImageResource.MORE_ARROW)

    val about = MoreItemViewData(
        MoreItemViewData.Type.ABOUT,
        CommonImageResource.MORE_SECTION_ABOUT,
        KWordTranslation.SECTION_TITLE_ABOUT,
        CommonImageResource.MORE_ARROW)

    /**
     * Shares Type.CONTACT_US with contactUs below, and the two differ only in icon and title, so
     * any code dispatching on type treats them alike.
     */
    val sendFeedback = MoreItemViewData(
        MoreItemViewData.Type.CONTACT_US,
        CommonImageResource.MORE_SECTION_SEND_FEEDBACK,
        KWordTranslation.SECTION_TITLE_SEND_FEEDBACK,
        CommonImageResource.MORE_ARROW)

    val contactUs = MoreItemViewData(
        MoreItemViewData.Type.CONTACT_US,
        CommonImageResource.MORE_SECTION_CONTACT_US,
        KWordTranslation.SECTION_TITLE_CONTACT_US,
        CommonImageResource.MORE_ARROW)

    val orderHistory = MoreItemViewData(MoreItemViewData.Type.ORDER_HISTORY,
        CommonImageResource.MORE_SECTION_ORDER_HISTORY,
        KWordTranslation.SECTION_TITLE_ORDER_HISTORY,
        CommonImageResource.MORE_ARROW)

    val stamps = MoreItemViewData(
        MoreItemViewData.Type.STAMPS,
        CommonImageResource.MORE_SECTION_IGA_STAMPS_APP,
        KWordTranslation.MORE_STAMPS_APP,
        CommonImageResource.MORE_ARROW)

    val settings = MoreItemViewData(
        MoreItemViewData.Type.SETTINGS,
        CommonImageResource.MORE_SECTION_SETTINGS,
        KWordTranslation.SECTION_TITLE_SETTINGS,
        CommonImageResource.MORE_ARROW)

    val storeLocator = MoreItemViewData(MoreItemViewData.Type.STORE_LOCATOR,
        CommonImageResource.MORE_SECTION_STORE_LOCATOR,
        KWordTranslation.SECTION_TITLE_STORE_LOCATOR,
        CommonImageResource.MORE_ARROW)

    val logout = MoreItemViewData(
        MoreItemViewData.Type.LOGOUT,
        CommonImageResource.MORE_SECTION_LOG_OUT,
        KWordTranslation.LOGOUT,
        CommonImageResource.MORE_ARROW)

    /**
     * Its type is LOYALTY_PRIVACY_POLICY, not PRIVACY_POLICY.
     */
    val privacyPolicies = MoreItemViewData(
        MoreItemViewData.Type.LOYALTY_PRIVACY_POLICY,
        CommonImageResource.MORE_SECTION_PRIVACY_POLICIES,
        KWordTranslation.MORE_SECTION_TITLE_PRIVACY_POLICY,
        CommonImageResource.MORE_ARROW)
}
