/*
 * Declares the flyer screen's view model: a base screen view model that also exposes a list view
 * model of flyer cells.
 */
package com.pelranex.common.flyer.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.viewmodels.common.BaseScreenViewModel

interface FlyerViewModel : BaseScreenViewModel {

    /**
     * The flyer screen cells: the promoted flyer or its placeholder, Tada, and recommended products.
     */
    val content: VMDListViewModel<FlyerCellContent>
}
