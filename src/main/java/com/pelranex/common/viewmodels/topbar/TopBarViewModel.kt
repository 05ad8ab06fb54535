/*
 * Defines what a top bar view model exposes: a title, four optional buttons and a back-tap
 * handler.
 */
package com.pelranex.common.viewmodels.topbar

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface TopBarViewModel : VMDViewModel {
    val title: TopBarTitle
    /**
     * Each button is nullable; the implementation sets it to null when its view data turns it off.
     */
    val moreButton: VMDButtonViewModel<VMDImageContent>?
    val shareButton: VMDButtonViewModel<VMDImageContent>?
    val cardButton: VMDButtonViewModel<VMDImageContent>?
    val shoppingCartButton: VMDButtonViewModel<ShoppingCartButtonContent>?

    fun onBackButtonTapped()
}
