/*
 * Shows the radio buttons of a RadioButtonGroupViewModel as RecyclerView rows. Assigning
 * radioGroupViewModel cancels any earlier subscription and then observes the group's radioButtons
 * list on the UI thread. Each non-null list replaces viewModels, whose setter redraws the whole
 * list. getItemViewType, onCreateViewHolder and onBindViewHolder then turn each entry, which must
 * be a RadioButtonViewModelBase, into an inflated RadioButtonViewHolder. cancel stops the
 * subscription without a new group being set.
 */
package com.pelranex.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.viewmodel.ViewModel
import com.pelranex.R
import com.pelranex.databinding.ItemRadioButtonBinding
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModelMeta
import com.pelranex.viewmodel.components.checkbox.RadioButtonViewModelBase

/**
 * The only view type; getItemViewType and onCreateViewHolder must agree on this value.
 */
private const val TYPE_RADIO_BUTTON = 3

class FilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var radioGroupViewModel: RadioButtonGroupViewModel? = null
        set(value) {
            field = value
            // Cancelling first drops the old group's subscription, so its later emissions cannot
            // overwrite the new group's rows; setting null therefore only unsubscribes and keeps
            // the current rows.
            cancel()
            radioGroupViewModel?.observeOne(RadioButtonGroupViewModelMeta.radioButtons)
                ?.observeOn(UiThreadDispatchQueue.newInstance())
                ?.subscribe(subscriptionManager) { radioButtons ->
                    if (radioButtons != null) {
                        // Null emissions are ignored, so the previous list stays on screen.
                        viewModels = radioButtons
                    }
                }
        }

    private var subscriptionManager = SCRATCHSubscriptionManager()

    private var viewModels: List<ViewModel> = emptyList()
        set(value) {
            field = value
            // Every new list redraws all rows, with no per-item diffing.
            notifyDataSetChanged()
        }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioButtonViewHolder {
        return when (viewType) {
            TYPE_RADIO_BUTTON -> createRadioButton(parent)
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    final override fun getItemViewType(position: Int): Int {
        return when (viewModels[position]) {
            is RadioButtonViewModelBase -> TYPE_RADIO_BUTTON
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    final override fun getItemCount(): Int {
        return viewModels.size
    }

    final override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is RadioButtonViewHolder -> {
                val radioButtonViewModel = viewModels[position] as RadioButtonViewModelBase
                viewHolder.bind(radioButtonViewModel)
            }
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    private fun createRadioButton(parent: ViewGroup): RadioButtonViewHolder {
        val viewDataBinding = inflateWithDataBinding<ItemRadioButtonBinding>(parent, R.layout.item_radio_button)
        return RadioButtonViewHolder(viewDataBinding)
    }

    private fun <T : ViewDataBinding> inflateWithDataBinding(parent: ViewGroup, layoutId: Int): T {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layoutId, parent, false
        )
    }

    fun cancel() {
        subscriptionManager.cancel()
        // A fresh manager is created so that the next subscription registers with it rather than
        // with the cancelled one.
        subscriptionManager = SCRATCHSubscriptionManager()
    }
}
