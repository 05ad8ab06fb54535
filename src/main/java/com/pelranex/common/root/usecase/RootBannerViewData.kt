/*
 * Models the root banner as either the None object or a Value describing one banner. Because the
 * interface is sealed, a when over it can cover both cases without an else branch.
 */
package com.pelranex.common.root.usecase

import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent

sealed interface RootBannerViewData {
    data object None: RootBannerViewData

    /**
     * Represents a thin banner at the top of the window.
     */
    data class Value(
        val icon: CommonImageResource,
        val message: KWordTranslation,
        val explanation: KWordTranslation? = null,
        val buttonText: AttributedTextContent? = null,
        val bannerType: BannerType,
    ): RootBannerViewData
}
