/*
 * Shows an AlertDialog around a single-line EditText configured from the navigation data, and
 * sends the confirmed text back as the activity's fragment result. A local result slot and a
 * deliver closure make sure the text is sent at most once, whichever handler runs it.
 */
package com.pelranex.common.dialog

import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.dralanor.trikot.kword.KWord
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType
import com.pelranex.BaseActivity
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.viewmodels.dialog.InputDialogNavigationData
import com.pelranex.common.viewmodels.dialog.InputDialogResultData

/**
 * A dialog asking for one line of text. Confirming hands the text, with the request's extra data,
 * to the activity as the result of key dialogId (InputDialogResultData JSON), once the dialog is
 * dismissed when handleActionAfterDismiss is set, else at once. Cancelling gives no result.
 */
object InputDialog {

    fun show(activity: BaseActivity, navigationData: InputDialogNavigationData, cancelable: Boolean = true) {
        val input = EditText(activity).apply {
            hint = navigationData.hint
            inputType = navigationData.keyboardType.toInputType()
            isSingleLine = true
        }
        // Holds the pending JSON. deliver clears it before sending, so if the click has already
        // delivered, the dismiss that follows finds null and sends nothing.
        var result: String? = null
        val deliver = {
            result?.let {
                result = null
                activity.setFragmentResult(navigationData.dialogId, it)
            }
        }
        AlertDialog.Builder(activity)
            .setTitle(navigationData.title)
            .setMessage(navigationData.message)
            .setView(input)
            .setCancelable(cancelable)
            .setPositiveButton(KWord[KWordTranslation.ACTION_OK]) { _, _ ->
                result = InputDialogResultData(input.text.toString(), navigationData.extraData).toJson()
                // When handleActionAfterDismiss is false, the click delivers at once; otherwise
                // the JSON waits in result until the dismiss listener runs.
                if (!navigationData.handleActionAfterDismiss) deliver()
            }
            .setNegativeButton(KWord[KWordTranslation.CANCEL], null)
            .setOnDismissListener { deliver() }
            .show()
    }

    /**
     * Default and Ascii both map to plain text, and since this when has no else branch, a new
     * keyboard type must be mapped here before the code compiles.
     */
    private fun VMDKeyboardType.toInputType(): Int = when (this) {
        VMDKeyboardType.Default, VMDKeyboardType.Ascii -> InputType.TYPE_CLASS_TEXT
        VMDKeyboardType.Number -> InputType.TYPE_CLASS_NUMBER
        VMDKeyboardType.NumberPassword -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        VMDKeyboardType.Phone -> InputType.TYPE_CLASS_PHONE
        VMDKeyboardType.URL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        VMDKeyboardType.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        VMDKeyboardType.Password -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
