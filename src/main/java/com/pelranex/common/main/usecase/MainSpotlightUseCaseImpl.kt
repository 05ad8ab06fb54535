/*
 * Stub spotlight use case. It ignores section changes, and its stream holds a single NotSet event,
 * so no spotlight target is chosen.
 */
package com.pelranex.common.main.usecase

import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.main.MainSection
import com.pelranex.common.main.viewmodel.MainSpotlightTarget
import com.pelranex.common.spotlight.InternalSpotlightEvent
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class MainSpotlightUseCaseImpl() :
    MainSpotlightUseCase {

    /**
     * The suppression covers mainSection, which this implementation never reads.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun onMainSectionChanged(mainSection: MainSection) {
    }

    override fun spotlightToShow(): Publisher<InternalSpotlightEvent<MainSpotlightTarget>> {
        return just(InternalSpotlightEvent.NotSet())
    }
}
