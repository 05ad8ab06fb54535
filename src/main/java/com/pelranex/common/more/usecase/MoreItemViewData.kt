/*
 * Describes one row of the More menus: the action kind that drives handling, its icon, translated
 * title key, trailing icon and an optional link target.
 */
package com.pelranex.common.more.usecase

import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource

/**
 * externalUrl defaults to null; MoreMenuItems sets it only on EXTERNAL_URL rows.
 */
data class MoreItemViewData(
    val type: Type,
    val image: CommonImageResource,
    val title: KWordTranslation,
    val rightImage: CommonImageResource,
    val externalUrl: String? = null
) {
    /**
     * CALL_US, SUBMIT_FEEDBACK and CHAT_WITH_US rows come from ContactUsUseCaseImpl.
     */
    enum class Type {
        PROFILE_UPDATE,
        PREFERENCE_CENTER,
        LOGIN_OR_REGISTER,
        LOGIN_OR_REGISTER_WITH_BANNER,
        SUBSCRIBE,
        ABOUT,
        CONTACT_US,
        ORDER_HISTORY,
        STAMPS,
        PRIVACY_POLICY,
        LOYALTY_PRIVACY_POLICY,
        SETTINGS,
        STORE_LOCATOR,
        LOGOUT,
        CALL_US,
        MODIFY_ACCOUNT,
        DELETE_ACCOUNT,
        PUSH_NOTIFICATION_PREFERENCES,
        EMAIL_PREFERENCES,
        OTHER_EMAIL_PREFERENCES,
        SHOPPING_PREFERENCES,
        LIFESTYLE_PREFERENCES,
        FOOD_INTERESTS_PREFERENCE,
        SUBMIT_FEEDBACK,
        CHAT_WITH_US,
        EXTERNAL_URL
    }
}
