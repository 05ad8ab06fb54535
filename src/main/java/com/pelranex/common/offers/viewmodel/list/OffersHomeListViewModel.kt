/*
 * Abstract contract for a titled list section: a title text, a subtitle text and a list of
 * identifiable content items, all tied to the given cancellable manager.
 */
package com.pelranex.common.offers.viewmodel.list

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

public abstract class OffersHomeListViewModel<C : VMDIdentifiableContent>(cancellableManager: CancellableManager) :
    VMDViewModelImpl(cancellableManager) {
    public abstract val title: VMDTextViewModel
    public abstract val subtitle: VMDTextViewModel
    /**
     * Element type C is bound to VMDIdentifiableContent, so each entry carries an identity.
     */
    public abstract val items: VMDListViewModel<C>
}
