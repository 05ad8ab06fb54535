/*
 * Keeps the order comment multi-line but gives its keyboard a Done action by rewriting the action
 * bits after the superclass has filled the editor info.
 */
package com.pelranex.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

/**
 * Multi-line field for the order comment whose keyboard shows Done instead of a new line, so the
 * comment view can save the comment on Done.
 */
class CartCommentEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // super must run first, because it fills outAttrs with the multi-line defaults that the
        // next two lines override.
        val connection = super.onCreateInputConnection(outAttrs)
        // Multi-line fields ask for no enter action; Done is put back in its place.
        outAttrs.imeOptions = (outAttrs.imeOptions and EditorInfo.IME_MASK_ACTION.inv()) or EditorInfo.IME_ACTION_DONE
        // Clearing this flag matters as much as setting Done, because while it is set the keyboard
        // does not offer the action in place of its Enter key.
        outAttrs.imeOptions = outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        return connection
    }
}
