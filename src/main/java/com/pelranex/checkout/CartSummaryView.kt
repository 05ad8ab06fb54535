/*
 * Shows a checkout cart summary (item count, total, removed items and items whose price changed)
 * driven by a CheckoutProductAvailabilityPresenter. The host passes the presenter in with
 * setChildPresenter; attachListener then registers this view for callbacks and detachListener
 * unregisters it, and both do nothing while no presenter is set. The presenter calls
 * showPlaceholders while loading and displayProductsAvailabilityChanges with results. Each result
 * rebuilds the item container from scratch: a removed-items section goes first, then a
 * modified-items section, and each section appears only when its list is non-empty.
 */
package com.pelranex.checkout

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ItemCartSummaryHeaderBinding
import com.pelranex.databinding.ItemCartSummaryItemBinding
import com.pelranex.databinding.ViewCartSummaryBinding
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.productavailability.CheckoutProductAvailabilityPresenter
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityViewData

@ItchInjectable
class CartSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CheckoutProductAvailabilityPresenter.Listener,
    ChildPresenterView<CheckoutProductAvailabilityPresenter> {

    /**
     * Inflating with attachToParent true makes the layout's views children of this view as soon as
     * it is constructed.
     */
    private val binding = ViewCartSummaryBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var presenter: CheckoutProductAvailabilityPresenter? = null
    /**
     * Set by the injection in init; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var localizedStringSource: LocalizedStringSource

    init {
        // Runs after the binding initializer because properties and init blocks run in declaration
        // order.
        AndroidScope.get().inject(this)
    }

    override fun showPlaceholders() {
        // Only shows the placeholder; the count, total and item rows keep their previous content
        // underneath.
        binding.placeholderLoading.visibility = View.VISIBLE
    }

    override fun displayProductsAvailabilityChanges(productsAvailability: CheckoutProductsAvailabilityViewData) {
        binding.placeholderLoading.visibility = View.GONE
        binding.itemCount.text = productsAvailability.itemCount
        binding.totalAmount.text = productsAvailability.total
        populateItems(productsAvailability)
    }

    private fun populateItems(productsAvailability: CheckoutProductsAvailabilityViewData) {
        // Clearing first keeps repeated updates from stacking duplicate headers and rows.
        binding.itemContainer.removeAllViews()
        // Call order fixes the layout order: removed items sit above price changes.
        populateRemovedItems(productsAvailability)
        populatePriceChanges(productsAvailability)
    }

    private fun populatePriceChanges(productsAvailability: CheckoutProductsAvailabilityViewData) {
        // An empty list adds nothing, not even the header.
        if (productsAvailability.priceChanges.size > 0) {
            // Inflated against the container so its layout params resolve, but with attachToParent
            // false so addView places it explicitly after the previous rows.
            val headerBinding = ItemCartSummaryHeaderBinding.inflate(
                LayoutInflater.from(context),
                binding.itemContainer,
                false
            )
            headerBinding.title.text = localizedStringSource[LocalizedString.CHECKOUT_CART_SUMMARY_MODIFIED_ITEMS]
            binding.itemContainer.addView(headerBinding.root)
            for (item in productsAvailability.priceChanges) {
                val itemBinding = ItemCartSummaryItemBinding.inflate(
                    LayoutInflater.from(context),
                    binding.itemContainer,
                    false
                )
                itemBinding.name.text = item.productName
                itemBinding.price.text = item.oldPrice
                val spannable = SpannableString(itemBinding.price.text)
                // The span covers the whole old price. For example, a four-character price gets a
                // span from 0 to 4, drawn struck through.
                spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                itemBinding.price.setText(spannable)
                // The new price goes in a separate view, so the old and new prices show side by
                // side.
                itemBinding.modifiedPrice.text = item.newPrice
                binding.itemContainer.addView(itemBinding.root)
            }
        }
    }

    private fun populateRemovedItems(productsAvailability: CheckoutProductsAvailabilityViewData) {
        if (productsAvailability.itemsRemoved.size > 0) {
            val headerBinding = ItemCartSummaryHeaderBinding.inflate(
                LayoutInflater.from(context),
                binding.itemContainer,
                false
            )
            headerBinding.title.text = localizedStringSource[LocalizedString.CHECKOUT_CART_SUMMARY_REMOVED_ITEMS]
            binding.itemContainer.addView(headerBinding.root)
            for (item in productsAvailability.itemsRemoved) {
                val itemBinding = ItemCartSummaryItemBinding.inflate(
                    LayoutInflater.from(context),
                    binding.itemContainer,
                    false
                )
                itemBinding.name.text = item.productName
                // Removed items show their price as plain text, with no strikethrough.
                itemBinding.price.text = item.productPrice
                binding.itemContainer.addView(itemBinding.root)
            }
        }
    }

    override fun setChildPresenter(childPresenter: CheckoutProductAvailabilityPresenter) {
        // Only stores the presenter; no callbacks arrive until attachListener is called.
        presenter = childPresenter
    }

    override fun attachListener() {
        presenter?.attachListener(this)
    }

    override fun detachListener() {
        presenter?.detachListener()
    }
}
