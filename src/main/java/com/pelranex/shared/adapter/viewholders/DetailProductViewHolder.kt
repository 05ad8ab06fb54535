/*
 * Binds a detailed product cell. It gives the product model to data binding and places the
 * comparison price by whether the regular price shows. It wires the picture and the shop-online
 * button to the model's actions, and closes both qp controls on recycle.
 */
package com.pelranex.shared.adapter.viewholders

import androidx.constraintlayout.widget.ConstraintLayout
import com.dralanor.scratch.viewmodel.android.extensions.setIsHidden
import com.pelranex.databinding.ItemProductDetailCellBinding
import com.pelranex.shared.SharedElement
import com.pelranex.util.WatchableImageView
import com.pelranex.viewmodel.product.cells.DetailProductCellViewModel
import com.pelranex.viewmodel.product.cells.ProductCellViewModel

class DetailProductViewHolder(private val binding: ItemProductDetailCellBinding,
                              private val listenerAnimation: WatchableImageView.OnImageLoadedListener?) : ItemViewHolder(binding.root) {

    fun bind(detailCellModel: DetailProductCellViewModel) {
        val detailModel = detailCellModel.productCellViewModel
        binding.viewModel = detailModel

        // This is a safe cast, so if the view's params are not ConstraintLayout ones, the
        // positioning below is skipped.
        val comparisonPriceLayoutParams = binding.tvProductCellComparisonPrice.layoutParams as? ConstraintLayout.LayoutParams
        // If the regular price is hidden, the comparison price is pinned to the parent start,
        // otherwise to the parent end.
        if (detailModel.regularPrice.isHidden) {
            comparisonPriceLayoutParams?.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            comparisonPriceLayoutParams?.endToEnd = ConstraintLayout.LayoutParams.UNSET
        } else {
            comparisonPriceLayoutParams?.startToStart = ConstraintLayout.LayoutParams.UNSET
            comparisonPriceLayoutParams?.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }

        // Editing the params object in place does not lay the view out again, so this request is
        // what applies the new constraints.
        binding.tvProductCellComparisonPrice.requestLayout()

        listenerAnimation?.let { binding.ivDetailProductCellPicture.setOnImageLoadedListener(it) }

        // Here the picture, not the row, is the tap target, and it is passed on as the shared
        // element.
        binding.ivDetailProductCellPicture.setOnClickListener { productClick(detailModel) }

        binding.voilaShopButton.run {
            text.setText(detailModel.voilaButton.title)
            shopOnlineAtVoilaButton.setIsHidden(detailModel.voilaButton.isHidden)
            shopOnlineAtVoilaButton.setOnClickListener { detailModel.voilaButton.tap?.perform() }
        }
    }

    private fun productClick(productCellViewModel: ProductCellViewModel) {
        productCellViewModel.tapAction?.perform(SharedElement(binding.ivDetailProductCellPicture))
    }

    fun onViewRecycled() {
        binding.qpProductCellCart.closeIfOpened()
        binding.qpProductCellList.closeIfOpened()
    }
}
