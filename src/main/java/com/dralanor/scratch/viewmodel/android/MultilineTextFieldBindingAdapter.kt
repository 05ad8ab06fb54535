package com.dralanor.scratch.viewmodel.android

import android.text.InputType
import android.widget.EditText

import com.dralanor.scratch.viewmodel.components.control.textfield.TextFieldInputType

open class MultilineTextFieldBindingAdapter : TextFieldBindingAdapter() {
    /**
     * The requested input type is ignored. Multiline always uses plain text with the multi-line
     * flag.
     */
    override fun setInputType(view: EditText, inputType: TextFieldInputType) {
        // We don't care about the input because we're a multiline text field
        val textFlags = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        // The type is only reassigned when it differs, so an unchanged binding does not reset the
        // keyboard.
        if (view.inputType != textFlags) {
            view.inputType = textFlags
        }
    }
}
