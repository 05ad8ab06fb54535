/*
 * Tells the list diffing which cells are the same item, by matching identifiers, and whether a
 * matched cell's content changed, by delegating to hasEqualContent.
 */
package com.pelranex.shared.adapter

import androidx.recyclerview.widget.DiffUtil
import com.pelranex.viewmodel.ComparableViewModel

class ComparableViewModelDiffUtil: DiffUtil.ItemCallback<ComparableViewModel>() {

    override fun areItemsTheSame(firstModel: ComparableViewModel, secondModel: ComparableViewModel): Boolean {
        return firstModel.identifier == secondModel.identifier
    }

    override fun areContentsTheSame(firstModel: ComparableViewModel, secondModel: ComparableViewModel): Boolean {
        return firstModel.hasEqualContent(secondModel)
    }
}
