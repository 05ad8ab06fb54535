/*
 * Lifecycle and back-result hooks with empty defaults; BaseViewModelController forwards its own
 * lifecycle events to them.
 */
package com.pelranex.common.viewmodels.common

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface BaseViewModel : VMDViewModel {
    fun onAppear() {}
    fun onDisappear() {}
    fun onAppearFirst() {}
    fun handleBackData(resultKey: String, resultSerializedData: String) {}
}
