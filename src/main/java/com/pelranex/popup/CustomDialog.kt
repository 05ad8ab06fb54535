/*
 * Shows a reusable popup whose icon, title, body, up to two action buttons and close button are
 * filled from a ThemedPopupViewData on each show call. The constructor sets the window style and
 * inflates the layout once. show then binds the data, sets up the buttons and cancel behaviour,
 * displays the dialog and resizes its window to a fixed width with wrapped height. Listeners set
 * by one show call stay in place until a later call replaces them.
 */
package com.pelranex.popup

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.pelranex.controller.viewdata.ThemedPopupViewData
import com.pelranex.databinding.DialogCustomBinding
import com.pelranex.extensions.setImage

class CustomDialog(context: Context, themeResId: Int = 0) : Dialog(context, themeResId) {
    /**
     * Computed once from 320 through DimenUtils and applied as the window width in show.
     */
    private val dialogWidth = DimenUtils.getDensityPixels(context, 320)

    private val binding: DialogCustomBinding

    init {
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogCustomBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // A transparent window background lets the inflated layout's own background define how the
        // popup looks.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun show(
        popupViewData: ThemedPopupViewData,
        primaryAction: (() -> Unit)? = null,
        secondaryAction: (() -> Unit)? = null,
        dismissAction: (() -> Unit)? = null,
        postDismissCallback: (() -> Unit)? = null
    ) {
        binding.icon.setImage(popupViewData.image)
        binding.title.text = popupViewData.title
        binding.content.text = popupViewData.content

        // The primary button is set up only when its text is non-empty; the secondary button also
        // needs hasMultipleActions to be true.
        setupButton(binding.primaryActionButton, !popupViewData.primaryActionText.isNullOrEmpty(), popupViewData.primaryActionText, primaryAction)
        setupButton(
            binding.secondaryActionButton,
            popupViewData.hasMultipleActions() && !popupViewData.secondaryActionText.isNullOrEmpty(),
            popupViewData.secondaryActionText,
            secondaryAction
        )

        makePopupDismissable(popupViewData.canBeDismissed(), dismissAction)

        // With no callback, any dismiss listener from an earlier show call is kept.
        if (postDismissCallback != null) {
            setupDismissCallback(postDismissCallback)
        }

        val lp = WindowManager.LayoutParams()
        // Copies the current window attributes so that only width and height change.
        window?.let {
            lp.copyFrom(it.attributes)
        }

        // set width and height
        lp.width = dialogWidth
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        // Show dialog
        show()
        // Set to dialog
        window?.attributes = lp
    }

    private fun setupDismissCallback(callback: () -> Unit) {
        // A Dialog holds a single dismiss listener, so this replaces any previous one.
        setOnDismissListener { callback() }
    }

    private fun setupButton(button: Button, isEnabled: Boolean, content: String?, action: (() -> Unit)? = null) {
        if (isEnabled) {
            action?.also { callback ->
                button.visibility = View.VISIBLE
                button.text = content
                button.setOnClickListener { callback() }
            }
        } else {
            button.visibility = View.GONE
        }
    }

    /**
     * When canBeDismissed is false, back press and outside taps cannot cancel the dialog, and the
     * close button is hidden.
     */
    private fun makePopupDismissable(canBeDismissed: Boolean, dismissAction: (() -> Unit)? = null) {
        setCancelable(canBeDismissed)
        setCanceledOnTouchOutside(canBeDismissed)
        binding.closeButton.visibility = if (canBeDismissed) View.VISIBLE else View.GONE

        // The close button runs dismissAction when it is non-null. Otherwise it simply dismisses
        // the dialog.
        dismissAction?.also { callback ->
            binding.closeButton.setOnClickListener { callback() }
        } ?: binding.closeButton.setOnClickListener { dismiss() }
    }
}
