/*
 * Declares the five components a view needs to draw the push notification permission dialog. The
 * preview and the real implementation both supply them.
 */
package com.pelranex.common.notifications.viewmodel.permissiondialog

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.pelranex.common.viewmodels.common.BaseViewModel

interface PushNotificationPermissionDialogViewModel : BaseViewModel {
    /**
     * The close button carries image content, while the accept and later buttons carry text
     * content.
     */
    val closeButton: VMDButtonViewModel<VMDImageContent>
    val primaryImage: VMDImageViewModel
    val title: VMDTextViewModel
    val acceptButton: VMDButtonViewModel<VMDTextContent>
    val laterButton: VMDButtonViewModel<VMDTextContent>
}
