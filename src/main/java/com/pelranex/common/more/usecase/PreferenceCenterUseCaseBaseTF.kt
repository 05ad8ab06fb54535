/*
 * Builds the TF preference center as one untitled section holding all five rows. The food
 * interests row links to the dietary preferences URL taken from the environment.
 */
package com.pelranex.common.more.usecase

import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import org.reactivestreams.Publisher

class PreferenceCenterUseCaseBaseTF(
    pelranexEnvironment: PelranexEnvironment
) : PreferenceCenterUseCaseBase() {
    /**
     * The URL is read when the use case is constructed, not each time content is built.
     */
    private val foodInterestPreference = MoreItemViewData(
        type = MoreItemViewData.Type.EXTERNAL_URL,
        image = CommonImageResource.PREFERENCE_CENTER_FOOD_INTERESTS,
        title = KWordTranslation.PREFERENCE_CENTER_FOOD_INTERESTS_PREFERENCES_SETTING,
        rightImage = CommonImageResource.OFFERS_VIEW_HISTORY,
        externalUrl = pelranexEnvironment.user.dietaryPreferencesUrl
    )

    /**
     * Lists the four shared rows, then the food interests row.
     */
    override fun preferenceCenterContent(): Publisher<MoreViewData> {
        // A single section is used with an empty identifier, and no SectionTitle rows are added,
        // unlike the IGA flavor.
        return MoreViewData(
            listOf(
                MoreSectionViewData.Standard(
                    "",
                    items = listOf(
                        emailPreferences,
                        otherEmailPreferences,
                        shoppingPreferences,
                        lifestylePreferences,
                        foodInterestPreference,
                    )
                )
            )
        ).just()
    }
}
