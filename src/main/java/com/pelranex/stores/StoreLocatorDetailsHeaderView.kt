/*
 * Inflates a data-bound header layout into this constraint layout and exposes methods that fill in
 * the store name and distance, show or hide the store badge and icon, and forward close-button
 * taps. The binding is created in the three-argument constructor, which the other two constructors
 * delegate to. It is therefore ready before any setter can be called.
 */
package com.pelranex.stores

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.pelranex.R
import com.pelranex.databinding.StoreLocatorDetailsHeaderViewBinding

class StoreLocatorDetailsHeaderView : ConstraintLayout {

    val binding: StoreLocatorDetailsHeaderViewBinding

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Passing this with attachToParent true adds the inflated views as children of this
        // layout, so no separate addView call is needed.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.store_locator_details_header_view, this, true
        )
        // The cast throws if the layout's generated binding class is not
        // StoreLocatorDetailsHeaderViewBinding.
        this.binding = binding as StoreLocatorDetailsHeaderViewBinding
    }

    fun setupData(storeName: String, distanceToStore: String) {
        binding.storeDetailsName.text = storeName
        binding.storeDetailsDistance.text = distanceToStore
    }

    fun setupDataDetails(isRachelleBeryStore: Boolean) {
        // GONE rather than INVISIBLE, so the hidden badge and icon take no space in the constraint
        // layout.
        val isRachelleBeryStoreVisible = if (isRachelleBeryStore) View.VISIBLE else View.GONE
        // The safe calls mean nothing happens when the binding holds no view for that id.
        binding.storeDetailsRachelleBeryStore?.visibility = isRachelleBeryStoreVisible
        binding.storeDetailsRachelleBeryIcon?.visibility = isRachelleBeryStoreVisible
    }

    fun setCloseListener(listener: StoreLocatorDetailHeaderViewListener) {
        // Each call replaces the previous click listener on the close button.
        binding.closeBtn?.setOnClickListener { listener.onCloseClick() }
    }

    interface StoreLocatorDetailHeaderViewListener {
        fun onCloseClick()
    }
}
