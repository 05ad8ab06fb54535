/*
 * Accepts pre-chat email text only when it is non-null and the whole text, not just part of it,
 * matches the email address pattern.
 */
package com.pelranex.salesforce

import androidx.core.util.PatternsCompat
import com.salesforce.android.chat.ui.model.PreChatTextInputField

class PreChatTextInputFieldValidator : PreChatTextInputField.Validator {
    override fun isValid(textInputted: CharSequence?): Boolean {
        return textInputted != null && PatternsCompat.EMAIL_ADDRESS.matcher(
            textInputted
        ).matches()
    }
}
