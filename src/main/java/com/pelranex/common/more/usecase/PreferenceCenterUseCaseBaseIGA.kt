/*
 * Builds the IGA preference center as four titled groups. Each group is a SectionTitle followed by
 * a Standard section that holds its rows. The email, shopping and lifestyle rows come from the
 * base class, and the food interests row is defined here. The result is a fixed MoreViewData
 * wrapped with just(), so it carries no user state.
 */
package com.pelranex.common.more.usecase

import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import org.reactivestreams.Publisher

class PreferenceCenterUseCaseBaseIGA : PreferenceCenterUseCaseBase() {

    /**
     * Uses its own FOOD_INTERESTS_PREFERENCE type, while the TF flavor gives this row the
     * EXTERNAL_URL type with a link.
     */
    private val foodInterestPreference = MoreItemViewData(
        type = MoreItemViewData.Type.FOOD_INTERESTS_PREFERENCE,
        image = CommonImageResource.PREFERENCE_CENTER_FOOD_INTERESTS,
        title = KWordTranslation.PREFERENCE_CENTER_FOOD_INTERESTS_PREFERENCES_SETTING,
        rightImage = CommonImageResource.OFFERS_VIEW_HISTORY
    )

    /**
     * The groups appear in this order: about you (email, other email), categories (shopping),
     * lifestyle, food interests. Each Standard's identifier is the name of its title key written
     * as a string.
     */
    override fun preferenceCenterContent(): Publisher<MoreViewData> {
        return MoreViewData(
            listOf(
                MoreSectionViewData.SectionTitle(KWordTranslation.PREFERENCE_CENTER_TELL_US_MORE_ABOUT_YOU),
                MoreSectionViewData.Standard(
                    "PREFERENCE_CENTER_TELL_US_MORE_ABOUT_YOU",
                    items = listOf(
                        emailPreferences,
                        otherEmailPreferences,
                    )
                ),
                MoreSectionViewData.SectionTitle(KWordTranslation.PREFERENCE_CENTER_TELL_US_MORE_ABOUT_CATEGORIES),
                MoreSectionViewData.Standard(
                    "PREFERENCE_CENTER_TELL_US_MORE_ABOUT_CATEGORIES",
                    items = listOf(
                        shoppingPreferences
                    )
                ),
                MoreSectionViewData.SectionTitle(KWordTranslation.PREFERENCE_CENTER_TELL_US_MORE_ABOUT_LIFESTYLE),
                MoreSectionViewData.Standard(
                    "PREFERENCE_CENTER_TELL_US_MORE_ABOUT_LIFESTYLE",
                    items = listOf(
                        lifestylePreferences,
                    )
                ),
                MoreSectionViewData.SectionTitle(KWordTranslation.PREFERENCE_CENTER_FOOD_INTERESTS_PREFERENCES_HINT),
                MoreSectionViewData.Standard(
                    "PREFERENCE_CENTER_FOOD_INTERESTS_PREFERENCES_HINT",
                    items = listOf(
                        foodInterestPreference
                    )
                )
            )
        ).just()
    }
}
