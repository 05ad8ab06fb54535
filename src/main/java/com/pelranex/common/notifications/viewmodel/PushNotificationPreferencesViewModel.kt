/*
 * Screen contract for notification preferences: an optional error view model plus a list of
 * preference rows, on top of BaseScreenViewModel.
 */
package com.pelranex.common.notifications.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.viewmodels.common.BaseScreenViewModel
import com.pelranex.common.viewmodels.common.ErrorViewModel

interface PushNotificationPreferencesViewModel: BaseScreenViewModel {
    val errorViewModel: ErrorViewModel?
    val content: VMDListViewModel<PushNotificationPreferenceItemContent>
}
