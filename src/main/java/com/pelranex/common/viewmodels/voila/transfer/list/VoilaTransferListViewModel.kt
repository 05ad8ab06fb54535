/*
 * Declares the contract for a transfer list screen: a title, a subtitle, a list of identifiable
 * entries of type C and a closing note, each exposed as a declarative view model.
 */
package com.pelranex.common.viewmodels.voila.transfer.list

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface VoilaTransferListViewModel<C : VMDIdentifiableContent> : VMDViewModel {

    val title: VMDTextViewModel
    val subtitle: VMDTextViewModel
    val list: VMDListViewModel<C>
    val bottomText: VMDTextViewModel
}
