/*
 * Tells spinner selections made by touch apart from those set in code. onTouch raises a flag, and
 * the next onItemSelected forwards the selection to the registered OnItemSelectedByUser callback
 * and clears the flag. Selections with no touch before them are dropped.
 */
package com.pelranex.util

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter

@ItchInjectable
class SpinnerInteractionListener : AdapterView.OnItemSelectedListener, View.OnTouchListener {

    private var userSelect = false
    private var listener: OnItemSelectedByUser? = null

    fun setOnItemSelectedByUser(eventListener: OnItemSelectedByUser) {
        listener = eventListener
    }

    lateinit var shoppingListDetailPresenter: ShoppingListDetailPresenter

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        userSelect = true
        // Returning false leaves the touch unconsumed, so the spinner still opens as usual.
        return false
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
        // Only selections that follow a touch are reported
        if (userSelect) {
            listener?.onItemSelectedByUser(parent, view, pos, id)
            // Cleared after each report, even when no listener is set, so a later programmatic
            // setSelection is not forwarded.
            userSelect = false
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing.
    }

    interface OnItemSelectedByUser {
        fun onItemSelectedByUser(parent: AdapterView<*>, view: View, pos: Int, id: Long)
    }
}
