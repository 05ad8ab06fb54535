/*
 * Shows errorMessage on the layout when isValid is false, and clears and hides the error when it
 * is true.
 */
package com.pelranex.extensions

import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.validateField(isValid: Boolean, errorMessage: String) {
    if (isValid) {
        error = null
        isErrorEnabled = false
    } else {
        isErrorEnabled = true
        error = errorMessage
    }
}
