/*
 * Holds the three child view models of a section exactly as the caller builds them, and adds no
 * logic of its own.
 */
package com.pelranex.common.offers.viewmodel.unlinked

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.viewmodels.common.AttributedTextViewModel

/**
 * The manager goes only to the base class; the shown callers pass the same one they gave to the
 * children.
 */
class OffersUnlinkedSectionViewModelImpl(
    override val image: VMDImageViewModel,
    override val title: AttributedTextViewModel,
    override val description: VMDTextViewModel,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), OffersUnlinkedSectionViewModel
