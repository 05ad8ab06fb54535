/*
 * Shows one shopping cart footer line, a title with an amount, optionally styled as the total
 * line. The total state is stored only as the separator's visibility, which isTotalFooterItem
 * reads back. Saved instance state is a Bundle holding the parent's state, both texts and the
 * total flag. Restoring reapplies these values.
 */
package com.pelranex.shoppinglist

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dralanor.coffeeshop.extensions.setTextStyle
import com.pelranex.R
import com.pelranex.databinding.ItemFooterLineBinding
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterLineViewData

class FooterItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ItemFooterLineBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The parent's own state is nested under SUPER_STATE so it can be handed back to super
     * unchanged on restore.
     */
    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable(SUPER_STATE, super.onSaveInstanceState())
        putString(TITLE, binding.title.text.toString())
        putString(AMOUNT, binding.amount.text.toString())
        putBoolean(IS_TOTAL, isTotalFooterItem())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            binding.title.text = state.getString(TITLE)
            binding.amount.text = state.getString(AMOUNT)
            // This only ever switches to the total styling. A false flag leaves whatever styling
            // the view already has.
            if (state.getBoolean(IS_TOTAL)) {
                setAsTotal()
            }

            // Super receives exactly the state it produced, not the wrapping Bundle.
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE))
            return
        }
        // States that are not a Bundle go straight to the superclass.
        super.onRestoreInstanceState(state)
    }

    fun setFooterInfo(line: ShoppingCartFooterLineViewData?) {
        // A null line leaves the current title and amount as they are.
        if (line == null) return

        with(binding) {
            title.text = line.title
            amount.text = line.amount
        }
    }

    fun setFooterInfo(footerWrapper: ShoppingListDetailCheckoutButtonView.FooterItemWrapper?) {
        if (footerWrapper == null) return

        with(binding) {
            title.text = footerWrapper.title
            amount.text = footerWrapper.amount
            // As in restore, a wrapper whose isTotal is false does not reset styling applied by an
            // earlier setAsTotal.
            if (footerWrapper.isTotal) {
                setAsTotal()
            }
        }
    }

    fun setAsTotal() {
        binding.title.setTextStyle(R.style.ShoppingCartFooterTextTotalLabel)
        binding.amount.setTextStyle(R.style.ShoppingCartFooterTextTotalPrice)
        binding.separator.visibility = View.VISIBLE
    }

    /**
     * Among these methods, only setAsTotal sets the separator to VISIBLE, so this reports whether
     * total styling was applied.
     */
    fun isTotalFooterItem(): Boolean = binding.separator.visibility == View.VISIBLE

    companion object {
        private const val SUPER_STATE = "superstate"
        private const val TITLE = "title"
        private const val AMOUNT = "amount"
        private const val IS_TOTAL = "istotal"
    }
}
