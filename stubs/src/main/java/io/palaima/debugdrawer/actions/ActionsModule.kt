// Stand-in for io.palaima.debugdrawer:debugdrawer-actions (not served here; the base, commons and
// view AARs are): a debug drawer module that shows an optional title and its actions as buttons.
package io.palaima.debugdrawer.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import io.palaima.debugdrawer.base.DebugModuleAdapter

class ActionsModule(private val title: String?, vararg actions: ButtonAction) : DebugModuleAdapter() {

    private val actions = actions.toList()

    constructor(vararg actions: ButtonAction) : this(null, *actions)

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            title?.let { addView(TextView(context).apply { text = it }) }
            actions.forEach { addView(it.createView(this)) }
        }
}
