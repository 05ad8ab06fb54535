/*
 * Supplies the live dialog components. Their text comes from I18N, and all of them are tied to a
 * CancellableManager supplied by the caller. The buttons do nothing until bindContent attaches the
 * caller's handlers. The later and close buttons share one dismiss handler.
 */
package com.pelranex.common.notifications.viewmodel.permissiondialog

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource

/**
 * The cancellableManager passed in is used for both the base class and every component, so
 * cancelling it tears them all down together.
 */
class PushNotificationPermissionDialogViewModelImpl(i18N: I18N, cancellableManager: CancellableManager) : VMDViewModelImpl(cancellableManager), PushNotificationPermissionDialogViewModel {
    override val closeButton: VMDButtonViewModelImpl<VMDImageContent> = VMDComponents.Button.withImage(CommonImageResource.CLOSE_X_ICON, cancellableManager)
    override val primaryImage: VMDImageViewModelImpl = VMDComponents.Image.local(CommonImageResource.NOTIFICATION_DIALOG_BANNER, cancellableManager)
    /**
     * Translations are read once when the object is built. A later locale change is not reflected
     * in the existing components.
     */
    override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent(i18N.get(KWordTranslation.NOTIFICATION_PERMISSION_DIALOG_TITLE), cancellableManager)
    override val acceptButton: VMDButtonViewModelImpl<VMDTextContent> = VMDComponents.Button.withText(i18N.get(KWordTranslation.NOTIFICATION_PERMISSION_DIALOG_BUTTON_ACCEPT), cancellableManager)
    override val laterButton: VMDButtonViewModelImpl<VMDTextContent> = VMDComponents.Button.withText(i18N.get(KWordTranslation.NOTIFICATION_PERMISSION_DIALOG_BUTTON_LATER), cancellableManager)

    /**
     * Call this once after construction. Calling it again replaces the actions set before.
     */
    fun bindContent(acceptAction: () -> Unit, dismissAction: () -> Unit) {
        acceptButton.setAction(acceptAction)
        laterButton.setAction(dismissAction)
        // The close icon reuses the dismiss handler, so closing behaves exactly like "later".
        closeButton.setAction(dismissAction)
    }
}
