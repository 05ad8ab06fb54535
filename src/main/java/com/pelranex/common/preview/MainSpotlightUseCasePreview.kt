/*
 * Stands in for the main spotlight use case, ignoring section changes and always reporting that no
 * spotlight is set.
 */
package com.pelranex.common.preview

import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.main.MainSection
import com.pelranex.common.main.usecase.MainSpotlightUseCase
import com.pelranex.common.main.viewmodel.MainSpotlightTarget
import com.pelranex.common.spotlight.InternalSpotlightEvent
import org.reactivestreams.Publisher

class MainSpotlightUseCasePreview : MainSpotlightUseCase {
    /**
     * Intentionally empty, so section changes never change what spotlightToShow emits.
     */
    override fun onMainSectionChanged(mainSection: MainSection) {

    }

    /**
     * Emits exactly one NotSet event through just.
     */
    override fun spotlightToShow(): Publisher<InternalSpotlightEvent<MainSpotlightTarget>> {
        return just(
            InternalSpotlightEvent.NotSet()
        )
    }
}
