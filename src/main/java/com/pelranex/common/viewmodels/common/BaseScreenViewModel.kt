/*
 * Adds a top bar view model and a reset-content flag to BaseViewModel.
 */
package com.pelranex.common.viewmodels.common

import com.pelranex.common.viewmodels.topbar.TopBarViewModel

interface BaseScreenViewModel : BaseViewModel {
    val topBarViewModel: TopBarViewModel
    val resetContent: Boolean
}
