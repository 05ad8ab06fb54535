/*
 * Feeds fixed settings and quick-link lists to previews. Each property is a just publisher holding
 * a single list, created once per instance. A subscriber therefore receives that list as one
 * value, and the content never changes afterwards.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.home.usecase.HomePromotionalContentType
import com.pelranex.common.model.Locale
import com.pelranex.common.model.dialog.ValidityPeriodCommon
import com.pelranex.common.settings.usecase.SettingsContentUseCase
import com.pelranex.common.settings.usecase.SettingsItemNavigationDestination
import com.pelranex.common.settings.usecase.SettingsItemSwitchType
import com.pelranex.common.settings.usecase.SettingsItemViewData
import org.reactivestreams.Publisher

class SettingsContentUseCasePreview : SettingsContentUseCase {
    /**
     * One item of each of the four SettingsItemViewData kinds, all in Locale.EN. The language item
     * gets an empty list, and the rotation switch is on.
     */
    override val settings: Publisher<List<SettingsItemViewData>> = just(
        listOf(
            SettingsItemViewData.Navigation(SettingsItemNavigationDestination.ADDRESS_BOOK, Locale.EN),
            SettingsItemViewData.Language(Locale.EN, emptyList()),
            SettingsItemViewData.ValidityPeriod(ValidityPeriodCommon.CURRENT, Locale.EN),
            SettingsItemViewData.Switch(SettingsItemSwitchType.SHOW_CARD_ON_ROTATION, true, Locale.EN)
        )
    )
    /**
     * Only two quick links, in this order, unlike the six held by the repository preview.
     */
    override val quickLinks: Publisher<List<HomePromotionalContentType>> = just(
        listOf(
            HomePromotionalContentType.BANNER_PROMOTION,
            HomePromotionalContentType.FLYERS
        )
    )
}
