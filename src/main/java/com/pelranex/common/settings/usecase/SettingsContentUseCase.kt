/*
 * Exposes the settings screen rows and the quick-link order as Reactive Streams publishers.
 */
package com.pelranex.common.settings.usecase

import com.pelranex.common.home.usecase.HomePromotionalContentType
import org.reactivestreams.Publisher

interface SettingsContentUseCase {
    val settings: Publisher<List<SettingsItemViewData>>
    val quickLinks: Publisher<List<HomePromotionalContentType>>
}
