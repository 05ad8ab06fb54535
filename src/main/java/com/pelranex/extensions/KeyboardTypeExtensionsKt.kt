/*
 * Maps the declarative keyboard types onto Android InputType flags for text fields.
 */
package com.pelranex.extensions

import android.text.InputType
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType

fun VMDKeyboardType.toInputType() = when (this) {
    // Default and Ascii both become plain text input.
    VMDKeyboardType.Default, VMDKeyboardType.Ascii -> InputType.TYPE_CLASS_TEXT
    VMDKeyboardType.Number -> InputType.TYPE_CLASS_NUMBER
    // Variations are ORed onto their class flag, here digits shown as a password; URL, email and
    // password do the same on the text class.
    VMDKeyboardType.NumberPassword -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    VMDKeyboardType.Phone -> InputType.TYPE_CLASS_PHONE
    VMDKeyboardType.URL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
    VMDKeyboardType.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    VMDKeyboardType.Password -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
}
