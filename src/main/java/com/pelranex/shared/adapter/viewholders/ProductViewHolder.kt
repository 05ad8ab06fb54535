/*
 * Binds a product grid cell, with the whole row as the tap target. The comparison price is placed
 * by whether the regular price shows, and a tap runs the model's action with the picture as the
 * shared element.
 */
package com.pelranex.shared.adapter.viewholders

import androidx.constraintlayout.widget.ConstraintLayout
import com.pelranex.databinding.ItemProductCellBinding
import com.pelranex.shared.SharedElement
import com.pelranex.viewmodel.product.cells.ProductCellViewModel

class ProductViewHolder(private val binding: ItemProductCellBinding) : ItemViewHolder(binding.root) {

    fun bind(productCellViewModel: ProductCellViewModel) {
        binding.viewModel = productCellViewModel
        // As in the detail cell, params that are not ConstraintLayout ones leave positioning
        // unchanged, and requestLayout applies the edits made in place.
        val comparisonPriceLayoutParams = binding.tvProductCellComparisonPrice.layoutParams as? ConstraintLayout.LayoutParams

        if (productCellViewModel.regularPrice.isHidden) {
            comparisonPriceLayoutParams?.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            comparisonPriceLayoutParams?.endToEnd = ConstraintLayout.LayoutParams.UNSET
        } else {
            comparisonPriceLayoutParams?.startToStart = ConstraintLayout.LayoutParams.UNSET
            comparisonPriceLayoutParams?.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }

        binding.tvProductCellComparisonPrice.requestLayout()

        binding.root.setOnClickListener { productClick(productCellViewModel) }
    }

    private fun productClick(productCellViewModel: ProductCellViewModel) {
        productCellViewModel.tapAction?.perform(SharedElement(binding.ivProductCellPicture))
    }

    fun onViewRecycled() {
        binding.qpProductCell.closeIfOpened()
    }
}
