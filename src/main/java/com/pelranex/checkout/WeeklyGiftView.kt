/*
 * Shows the weekly gift options as one ItemWeeklyGift row per GiftViewData, or an error message in
 * place of the list, in response to callbacks from CheckoutWeeklyGiftPresenter. setChildPresenter
 * must run before attachListener, because attaching and detaching do nothing while presenter is
 * null. Each row is given the same presenter, so a tap sends the row's index to
 * presenter.selectGift. The presenter then calls back selectGift with an index, and that index is
 * matched against the rows' positions in itemRoot.
 */
package com.pelranex.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelranex.checkout.gift.ItemWeeklyGift
import com.pelranex.databinding.ViewWeeklyGiftBinding
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.gift.CheckoutWeeklyGiftPresenter
import com.pelranex.presenter.gift.viewData.GiftViewData

class WeeklyGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), CheckoutWeeklyGiftPresenter.Listener, ChildPresenterView<CheckoutWeeklyGiftPresenter> {

    private val binding: ViewWeeklyGiftBinding = ViewWeeklyGiftBinding.inflate(LayoutInflater.from(context), this, true)
    var presenter: CheckoutWeeklyGiftPresenter? = null

    override fun displayWeeklyGifts(giftViewDataList: List<GiftViewData>) {
        binding.errorMessage.visibility = View.GONE
        binding.itemRoot.visibility = View.VISIBLE
        // Clearing old rows first keeps child positions equal to list indexes, which selectGift
        // depends on.
        binding.itemRoot.removeAllViews()
        for ((index, giftViewData) in giftViewDataList.withIndex()) {
            val viewGift = ItemWeeklyGift(context)
            viewGift.populateFields(presenter, giftViewData, index)
            binding.itemRoot.addView(viewGift)
        }
    }

    override fun selectGift(indexToSelect: Int) {
        // With no children this is -1 and the range 0..-1 is empty.
        val lastIndex = binding.itemRoot.childCount - 1
        for (i in 0..lastIndex) {
            // The cast holds because displayWeeklyGifts adds only ItemWeeklyGift children.
            val viewGift = binding.itemRoot.getChildAt(i) as ItemWeeklyGift
            // Every other row is unselected, so at most one stays marked; with 3 rows and index 1,
            // rows 0 and 2 turn off, and an out-of-range index clears all.
            if (indexToSelect == i) {
                viewGift.setOptionSelected(true)
            } else {
                viewGift.setOptionSelected(false)
            }
        }
    }

    override fun setChildPresenter(childPresenter: CheckoutWeeklyGiftPresenter) {
        presenter = childPresenter
    }

    override fun attachListener() {
        presenter?.attachListener(this)
    }

    override fun detachListener() {
        presenter?.detachListener()
    }

    override fun displayError(message: String) {
        // The rows are only hidden, not removed, and the next displayWeeklyGifts makes them
        // visible again.
        binding.itemRoot.visibility = View.GONE
        binding.errorMessage.visibility = View.VISIBLE
        binding.errorMessage.text = message
    }
}
