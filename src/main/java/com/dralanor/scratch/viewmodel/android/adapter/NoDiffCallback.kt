package com.dralanor.scratch.viewmodel.android.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dralanor.scratch.viewmodel.ViewModel

/**
 * Use [NoDiffCallback] to notify the [DiffUtil] that we know the items are different.
 */
class NoDiffCallback<VM : ViewModel> : DiffUtil.ItemCallback<VM>() {
    /**
     * Reporting every pair as different makes the list treat each update as a full replacement of
     * its items.
     */
    override fun areItemsTheSame(oldItem: VM, newItem: VM): Boolean = false

    override fun areContentsTheSame(oldItem: VM, newItem: VM): Boolean = false
}
