/*
 * Defines four preference rows for flavor subclasses to arrange in their own
 * preferenceCenterContent layouts. Each row pairs a type with an icon and a translation key for
 * its title, and all four use the same right image. The rows are built once per use case instance
 * and are protected so subclasses can reuse them.
 */
package com.pelranex.common.more.usecase

import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource

abstract class PreferenceCenterUseCaseBase : PreferenceCenterUseCase {
    protected val emailPreferences = MoreItemViewData(
        type = MoreItemViewData.Type.EMAIL_PREFERENCES,
        image = CommonImageResource.PREFERENCE_CENTER_BANNER_EMAIL,
        title = KWordTranslation.PREFERENCE_CENTER_BANNER_EMAIL_PREFERENCES,
        rightImage = CommonImageResource.OFFERS_VIEW_HISTORY
    )

    protected val otherEmailPreferences = MoreItemViewData(
        type = MoreItemViewData.Type.OTHER_EMAIL_PREFERENCES,
        image = CommonImageResource.PREFERENCE_CENTER_OTHER_EMAIL,
        title = KWordTranslation.PREFERENCE_CENTER_OTHER_EMAIL_PREFERENCES,
        rightImage = CommonImageResource.OFFERS_VIEW_HISTORY
    )

    protected val shoppingPreferences = MoreItemViewData(
        type = MoreItemViewData.Type.SHOPPING_PREFERENCES,
        image = CommonImageResource.PREFERENCE_CENTER_SHOPPING,
        title = KWordTranslation.PREFERENCE_CENTER_SHOPPING_PREFERENCES,
        rightImage = CommonImageResource.OFFERS_VIEW_HISTORY
    )

    protected val lifestylePreferences = MoreItemViewData(
        type = MoreItemViewData.Type.LIFESTYLE_PREFERENCES,
        image = CommonImageResource.PREFERENCE_CENTER_LIFESTYLE,
        title = KWordTranslation.PREFERENCE_CENTER_LIFESTYLE_PREFERENCES,
        rightImage = CommonImageResource.OFFERS_VIEW_HISTORY
    )
}
