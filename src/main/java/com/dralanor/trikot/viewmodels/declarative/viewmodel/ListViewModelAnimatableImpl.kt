package com.dralanor.trikot.viewmodels.declarative.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

/** A list whose element changes are bound with their animations (see [bindElementsAnimated]). */
open class ListViewModelAnimatableImpl<E : VMDIdentifiableContent>(cancellableManager: CancellableManager) :
    VMDListViewModelImpl<E>(cancellableManager)
