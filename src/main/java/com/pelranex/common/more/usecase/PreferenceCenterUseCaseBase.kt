package com.pelranex.common.more.usecase

import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource

/**
 * Shared preference rows used by each banner variant. Every row uses the same detail image, so
 * changing it here affects all four rows in every variant.
 */
abstract class PreferenceCenterUseCaseBase : PreferenceCenterUseCase {
    protected val emailPreferences = MoreItemViewData(
        type = MoreItemViewData.Type.EMAIL_PREFERENCES,
        iconImageRes = CommonImageResource.PREFERENCE_CENTER_BANNER_EMAIL,
        textKWord = KWordTranslation.PREFERENCE_CENTER_BANNER_EMAIL_PREFERENCES,
        detailImageRes = CommonImageResource.OFFERS_VIEW_HISTORY
    )

    protected val otherEmailPreferences = MoreItemViewData(
        type = MoreItemViewData.Type.OTHER_EMAIL_PREFERENCES,
        iconImageRes = CommonImageResource.PREFERENCE_CENTER_OTHER_EMAIL,
        textKWord = KWordTranslation.PREFERENCE_CENTER_OTHER_EMAIL_PREFERENCES,
        detailImageRes = CommonImageResource.OFFERS_VIEW_HISTORY
    )

    protected val shoppingPreferences = MoreItemViewData(
        type = MoreItemViewData.Type.SHOPPING_PREFERENCES,
        iconImageRes = CommonImageResource.PREFERENCE_CENTER_SHOPPING,
        textKWord = KWordTranslation.PREFERENCE_CENTER_SHOPPING_PREFERENCES,
        detailImageRes = CommonImageResource.OFFERS_VIEW_HISTORY
    )

    protected val lifestylePreferences = MoreItemViewData(
        type = MoreItemViewData.Type.LIFESTYLE_PREFERENCES,
        iconImageRes = CommonImageResource.PREFERENCE_CENTER_LIFESTYLE,
        textKWord = KWordTranslation.PREFERENCE_CENTER_LIFESTYLE_PREFERENCES,
        detailImageRes = CommonImageResource.OFFERS_VIEW_HISTORY
    )
}
