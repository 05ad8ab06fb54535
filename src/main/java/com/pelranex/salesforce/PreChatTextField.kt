/*
 * Converts one app pre-chat input into the Salesforce SDK's ChatUserData, choosing among a
 * validated email field, hidden preset data and a plain visible field; SFChatConfiguration calls
 * it once per pre-chat field.
 */
package com.pelranex.salesforce

import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.model.PreChatTextInputField
import com.pelranex.common.more.model.PreChatTextInput
import com.pelranex.extensions.toInputType

object PreChatTextField {
    fun toSDKObject(preChatTextInput: PreChatTextInput): ChatUserData {
        // Email fields get the address validator; a hidden email field is not shown as an input
        // and is sent as hidden user data like any other hidden field.
        return if (preChatTextInput.keyboardType == VMDKeyboardType.Email && !preChatTextInput.hidden) {
            // The label is passed for both build arguments, and the required flag and keyboard
            // type come straight from the input.
            PreChatTextInputField.Builder()
                .validator(PreChatTextInputFieldValidator())
                .required(preChatTextInput.isRequired)
                .inputType(preChatTextInput.keyboardType.toInputType())
                .mapToChatTranscriptFieldName(preChatTextInput.transcriptFieldNames)
                .build(preChatTextInput.label, preChatTextInput.label)
        } else if (preChatTextInput.hidden) {
            // Carries the preset value, since the user never edits a hidden field; the transcript
            // field names go in as a one-element array.
            ChatUserData(
                preChatTextInput.label,
                preChatTextInput.value,
                true,
                arrayOf(preChatTextInput.transcriptFieldNames)
            )
        } else {
            // A visible non-email field uses the same builder without a validator, so any text
            // passes apart from the required check.
            PreChatTextInputField.Builder()
                .required(preChatTextInput.isRequired)
                .inputType(preChatTextInput.keyboardType.toInputType())
                .mapToChatTranscriptFieldName(preChatTextInput.transcriptFieldNames)
                .build(preChatTextInput.label, preChatTextInput.label)
        }
    }
}
