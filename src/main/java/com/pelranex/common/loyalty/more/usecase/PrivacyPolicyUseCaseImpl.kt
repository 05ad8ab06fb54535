/*
 * Supplies fixed privacy screen content: one section with three external-link rows, for the store
 * privacy policy, the general privacy policy and the terms and conditions. It emits this content
 * through just. Each row shares the same right-hand image and differs only in logo, title key and
 * URL.
 */
package com.pelranex.common.loyalty.more.usecase

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.more.usecase.MoreItemViewData
import com.pelranex.common.more.usecase.MoreSectionViewData
import com.pelranex.common.more.usecase.MoreViewData
import com.pelranex.common.resource.CommonImageResource
import org.koin.core.annotation.Factory

/**
 * Koin's factory scope gives each injection point a new instance.
 */
@Factory
class PrivacyPolicyUseCaseImpl(
    private val i18N: I18N
) : PrivacyPolicyUseCase {

    /**
     * Each row's URL is looked up through i18N at the moment this method is called, so the links
     * follow the language active then. The titles are passed as translation keys rather than
     * translated text. A new content object is built on every call.
     */
    override fun privacyPolicyContent() = just(
        MoreViewData(
            listOf(
                MoreSectionViewData.Standard(
                    "",
                    items =
                        listOf(
                            MoreItemViewData(
                                type = MoreItemViewData.Type.EXTERNAL_URL,
                                image = CommonImageResource.LOYALTY_PRIVACY_POLICY_BRAND_LOGO,
                                title = KWordTranslation.LOYALTY_SECTION_TITLE_STORE_PRIVACY_POLICY,
                                rightImage = CommonImageResource.OFFERS_VIEW_HISTORY,
                                externalUrl = i18N[KWordTranslation.LOYALTY_STORE_PRIVACY_POLICY_URL]
                            ),
                            MoreItemViewData(
                                type = MoreItemViewData.Type.EXTERNAL_URL,
                                image = CommonImageResource.LOYALTY_BACKGROUND_LOGO_NO_TEXT,
                                title = KWordTranslation.LOYALTY_SECTION_TITLE_PRIVACY_POLICY,
                                rightImage = CommonImageResource.OFFERS_VIEW_HISTORY,
                                externalUrl = i18N[KWordTranslation.LOYALTY_PRIVACY_POLICY_URL]
                            ),
                            MoreItemViewData(
                                type = MoreItemViewData.Type.EXTERNAL_URL,
                                image = CommonImageResource.LOYALTY_BACKGROUND_LOGO_NO_TEXT,
                                title = KWordTranslation.LOYALTY_SECTION_TITLE_TERMS_CONDITIONS,
                                rightImage = CommonImageResource.OFFERS_VIEW_HISTORY,
                                externalUrl = i18N[KWordTranslation.LOYALTY_TERMS_CONDITIONS_URL]
                            ),
                        )
                )
            )
        )
    )
}
