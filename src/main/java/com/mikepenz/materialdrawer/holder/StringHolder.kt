package com.mikepenz.materialdrawer.holder

import android.content.Context
import android.view.View
import android.widget.TextView

/**
 * Holds either a literal text or a string resource id, with -1 meaning no resource. A literal
 * text, when set, always wins over textRes.
 */
open class StringHolder {
    var textString:CharSequence? = null
        internal set
    var textRes = -1
        internal set

    /**
     * init the stringholder with the given string
     *
     * @param text the text to set
     */
    constructor(text:CharSequence?) {
        textString = text
    }

    /**
     * init the stringholder with the given string
     *
     * @param textRes the text to set
     */
    constructor(textRes:Int) {
        this.textRes = textRes
    }

    /**
     * sets the text or textRes to the given textView
     *
     * @param textView the textView to format
     */
    open fun applyTo(textView:TextView?) {
        if (textString != null) {
            textView?.text = textString
        } else if (textRes != -1) {
            textView?.setText(textRes)
        } else {
            // Neither is set, so clear the view rather than leave text from an earlier bind.
            textView?.text = ""
        }
    }

    /**
     * sets the text or textRes to the given textView,
     * if `null` or no text is set sets the textView to visibility View.GONE
     *
     * @param textView the textView to format
     */
    open fun applyToOrHide(textView:TextView?):Boolean {
        // Returns true only when the view was filled and made visible. A null view has nothing to
        // change.
        if (textView == null) return false

        if (textString != null) {
            textView.text = textString
            textView.visibility = View.VISIBLE
        } else {
            if (textRes != -1) {
                textView.setText(textRes)
                textView.visibility = View.VISIBLE
            } else {
                // With nothing to show, hide the view instead of showing it empty, and report
                // false.
                textView.visibility = View.GONE
                return false
            }
        }
        return true
    }

    /**
     * a small helper to get the text of this holder
     *
     * @param ctx the context
     * @return the text
     */
    open fun getText(ctx:Context):String? {
        // Unlike applyTo, this gives null rather than an empty string when nothing is set.
        return if (textString != null) {
            textString.toString()
        } else if (textRes != -1) {
            ctx.getString(textRes)
        } else null
    }

    companion object {
        /**
         * small helper method to set the text of the holder to the provided textView
         *
         * @param text     the holder
         * @param textView the textView to set the value to
         */
        fun applyTo(text:StringHolder?, textView:TextView?) {
            text?.applyTo(textView)
        }

        /**
         * small helper method which handles the visibility changes for the passed textView further hands over to the StringHolder method to change its text
         *
         * @param text     the holder
         * @param textView the textView to set the value to
         */
        fun applyToOrHide(text:StringHolder?, textView:TextView?):Boolean {
            // A null holder counts as empty: the view is hidden and false is returned.
            return when (text != null) {
                true -> text.applyToOrHide(textView)
                else -> {
                    textView?.visibility = View.GONE
                    false
                }
            }
        }
    }
}
