/*
 * Narrows the view-model activity base so that its view model must be an UpdatableScreenViewModel,
 * and adds no members of its own.
 */
package com.pelranex.util

import com.pelranex.viewmodel.UpdatableScreenViewModel

abstract class BaseUpdatableViewModelActivity<VM : UpdatableScreenViewModel> :
    BaseViewModelActivity<VM>()
