/*
 * Holds an empty grid cell's view and binds no data.
 */
package com.pelranex.shared.adapter.viewholders

import com.pelranex.databinding.EmptyGridCellBinding

class EmptyGridCellViewHolder(binding: EmptyGridCellBinding) : ItemViewHolder(binding.root) {}
