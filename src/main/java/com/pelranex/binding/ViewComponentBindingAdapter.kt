/*
 * Open adapter for any View with a ComponentViewModel; its bind only runs the base
 * ComponentBindingAdapter bind, so subclasses can extend it.
 */
package com.pelranex.binding

import android.view.View
import com.dralanor.scratch.viewmodel.android.ComponentBindingAdapter
import com.dralanor.scratch.viewmodel.components.ComponentViewModel

open class ViewComponentBindingAdapter : ComponentBindingAdapter<View, ComponentViewModel> {
    override fun bind(view: View, model: ComponentViewModel) {
        super.bind(view, model)
    }
}
