/*
 * A RecyclerView list adapter whose view type for each item is a layout resource id chosen by
 * layoutMapper. onCreateViewHolder inflates that layout through data binding. onBindViewHolder
 * sets the item as the binding variable variableId. The secondary constructor uses one layout for
 * every item.
 */
package com.dralanor.scratch.viewmodel.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.scratch.viewmodel.ViewModel

open class ViewModelAdapter<VM : ViewModel>(
    private var variableId: Int,
    diffCallback: DiffUtil.ItemCallback<VM>,
    private val layoutMapper: (VM) -> Int
) : ListAdapter<VM, ViewModelAdapter<VM>.ViewHolder<out ViewDataBinding>>(diffCallback) {

    constructor(@LayoutRes layoutId: Int, variableId: Int, diffCallback: DiffUtil.ItemCallback<VM>) : this(variableId, diffCallback, { layoutId }) {}

    inner class ViewHolder<V : ViewDataBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        /**
         * NO_POSITION is returned as-is instead of calling getItem with an invalid index.
         */
        return if (position != RecyclerView.NO_POSITION) {
            layoutMapper(getItem(position))
        } else RecyclerView.NO_POSITION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<out ViewDataBinding> {
        return ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        holder.binding.setVariable(variableId, getItem(position))
        // Runs the bindings immediately so the row's views are filled before RecyclerView measures
        // them, rather than on the next frame.
        holder.binding.executePendingBindings()
    }
}
