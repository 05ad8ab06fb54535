// Stand-in for io.palaima.debugdrawer:debugdrawer-actions (not served here; the base, commons and
// view AARs are): a button in the debug drawer that runs its listener when tapped.
package io.palaima.debugdrawer.actions

import android.view.ViewGroup
import android.widget.Button

class ButtonAction(private val name: String, private val listener: () -> Unit) {

    fun createView(parent: ViewGroup): Button = Button(parent.context).apply {
        text = name
        isAllCaps = false
        setOnClickListener { listener() }
    }
}
