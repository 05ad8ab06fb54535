/*
 * Turns view-model feedback into UI: a ToastMessage becomes a long Snackbar, and a DialogViewModel
 * becomes a themed CustomDialog built from its labels and button titles.
 */
package com.pelranex

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel
import com.pelranex.controller.viewdata.impl.ThemedPopupViewDataImpl
import com.pelranex.popup.CustomDialog
import com.pelranex.viewmodel.ToastMessage

object BaseFragmentUtil {

    fun showToastMessage(rootView: View?, toastMessage: ToastMessage) {
        // A null rootView shows nothing.
        rootView?.let {
            Snackbar.make(it, toastMessage.message(), Snackbar.LENGTH_LONG).show()
        }
    }

    fun showDialog(context: Context, dialogViewModel: DialogViewModel) {
        val dialog = CustomDialog(context, R.style.ShortFadeAnimationCustomDialog)
        val popupViewData = ThemedPopupViewDataImpl.Builder()
            .title(dialogViewModel.titleLabel().getText())
            .content(dialogViewModel.messageLabel().getText())
            .primaryActionText(dialogViewModel.confirmButton().getTitle())
            .secondaryActionText(dialogViewModel.cancelButton().getTitle())
            .build()
        // The confirm and cancel handlers perform the matching button's tap when one is set and
        // then dismiss the dialog; the third handler only dismisses it.
        dialog.show(
            popupViewData,
            {
                dialogViewModel.confirmButton().getTap()?.perform()
                dialog.dismiss()
            },
            {
                dialogViewModel.cancelButton().getTap()?.perform()
                dialog.dismiss()
            },
            {
                dialog.dismiss()
            }
        )
    }
}
