/*
 * Exposes the all-flyers screen as a base screen plus one list of flyer or message rows.
 */
package com.pelranex.common.flyer.viewmodel.all

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.viewmodels.common.BaseScreenViewModel

interface AllFlyersViewModel : BaseScreenViewModel {

    val content: VMDListViewModel<AllFlyerContent>
}
