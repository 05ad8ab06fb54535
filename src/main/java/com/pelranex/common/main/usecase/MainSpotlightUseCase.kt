/*
 * Spotlight contract for the main screen: a stream of spotlight events to show, plus a hook told
 * when the main section changes.
 */
package com.pelranex.common.main.usecase

import com.pelranex.common.main.MainSection
import com.pelranex.common.main.viewmodel.MainSpotlightTarget
import com.pelranex.common.spotlight.InternalSpotlightEvent
import org.reactivestreams.Publisher

interface MainSpotlightUseCase {
    fun spotlightToShow(): Publisher<InternalSpotlightEvent<MainSpotlightTarget>>
    fun onMainSectionChanged(mainSection: MainSection)
}
