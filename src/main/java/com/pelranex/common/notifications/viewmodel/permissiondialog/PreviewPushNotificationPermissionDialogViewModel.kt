/*
 * Builds a dialog view model with fixed content for previews: the banner image, the close icon
 * button, an English title and two text buttons. No button actions are set here, so tapping any of
 * them runs nothing this class binds.
 */
package com.pelranex.common.notifications.viewmodel.permissiondialog

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource

/**
 * The base class and each component get separate new CancellableManager instances, so nothing here
 * shares a lifetime with an outer scope.
 */
class PreviewPushNotificationPermissionDialogViewModel : VMDViewModelImpl(CancellableManager()), PushNotificationPermissionDialogViewModel {
    override val primaryImage: VMDImageViewModelImpl = VMDComponents.Image.local(CommonImageResource.NOTIFICATION_DIALOG_BANNER, CancellableManager())
    override val closeButton: VMDButtonViewModelImpl<VMDImageContent> = VMDComponents.Button.withImage(CommonImageResource.CLOSE_X_ICON, CancellableManager())
    /**
     * The title and button labels are literal strings rather than I18N lookups, so previews show
     * the same text in every locale.
     */
    override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent("Get notified when new promotions are available to help you plan ahead", CancellableManager())
    override val acceptButton: VMDButtonViewModelImpl<VMDTextContent> = VMDComponents.Button.withText("Yes", CancellableManager())
    override val laterButton: VMDButtonViewModelImpl<VMDTextContent> = VMDComponents.Button.withText("Maybe later", CancellableManager())
}
