/*
 * Main-dialog provider for user comments whose result handling only defers to the interface
 * default, which ignores every result.
 */
package com.pelranex.common.dialog

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface UserCommentsDialogUseCase : MainDialogProviderUseCase {
    override fun handleBackData(
        resultKey: String,
        resultSerializedData: String,
        baseNavigationDelegate: BaseNavigationDelegate
    ) {
        super.handleBackData(resultKey, resultSerializedData, baseNavigationDelegate)
    }
}
