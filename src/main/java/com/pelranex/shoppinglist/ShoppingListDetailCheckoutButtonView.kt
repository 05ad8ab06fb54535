/*
 * Shows the checkout button for a shopping cart, with a footer of cost lines above it. The
 * presenter pushes lines into displayTotals, which clears the footer rows and rebuilds them. Where
 * each row goes depends on whether the layout is the phone variant, which has an expandable
 * footer, or the tablet variant, which lacks it. initialize must run before displayTotals, because
 * it sets isShoppingCart and the presenter that displayTotals relies on. A keyboard listener
 * updates canBeVisible, which the setVisibility override enforces. Button text and the regular
 * footer rows are saved to a Bundle and restored from it.
 */
package com.pelranex.shoppinglist

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.checkout.LoyaltyCheckoutConfiguration
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ViewShoppingListDetailCheckoutButtonBinding
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterLineViewData
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter
import com.pelranex.util.check
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel

import kotlinx.parcelize.Parcelize

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

@ItchInjectable
class ShoppingListDetailCheckoutButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    ShoppingCartFooterPresenter.Listener, CheckoutButton {

    private var binding: ViewShoppingListDetailCheckoutButtonBinding
    private var footerPresenter: ShoppingCartFooterPresenter? = null
    /**
     * Becomes false while the keyboard is open on the phone layout; setVisibility then forces GONE
     * whatever value is requested.
     */
    private var canBeVisible: Boolean = true

    init {
        binding = DataBindingUtil.inflate<ViewShoppingListDetailCheckoutButtonBinding>(
            LayoutInflater.from(context),
            R.layout.view_shopping_list_detail_checkout_button,
            this,
            true
        )
        // Injection fills localizedStringSource, so it must happen before initialize reads that
        // lateinit field.
        AndroidScope.get().inject(this)
        binding.shoppingListDetailCheckoutButtonLoading.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
        )
        // Transfer buttons stay hidden until setTransferButtonsViewModel shows them in place of
        // the checkout button.
        binding.transferButtons.shouldBeHidden = true
    }

    /**
     * The tablet layout variant has no footerExpandableLayout, so a null binding property
     * identifies it.
     */
    private fun isTabletView(): Boolean {
        return binding.footerExpandableLayout == null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops presenter callbacks into a detached view; attachListener registers this view
        // again.
        footerPresenter?.detachListener()
    }

    override fun attachListener() {
        footerPresenter?.attachListener(this)
    }

    /**
     * Wraps the superclass state in a Bundle. Only rows under footerItems are saved, not the
     * sticky header or total rows.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val data = Bundle()
        data.putParcelable(SUPER_STATE, super.onSaveInstanceState())
        data.putString(COST, binding.estimatedTotal?.text.toString())
        data.putString(BUTTON, binding.shoppingListDetailCheckoutButton.text.toString())
        data.putParcelableArrayList(FOOTER_ITEMS, saveFooterItems())
        return data
    }

    /**
     * Restored rows are appended to footerItems without clearing it first; state that is not a
     * Bundle goes to super unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            binding.estimatedTotal?.setText(state.getString(COST))
            binding.shoppingListDetailCheckoutButton.setText(state.getString(BUTTON))
            val footerItems = state.getParcelableArrayList<FooterItemWrapper>(FOOTER_ITEMS) as ArrayList<FooterItemWrapper>
            restoreFooterItems(footerItems)
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun initialize(
        shoppingListViewData: ShoppingListViewData,
        presenter: ShoppingCartFooterPresenter
    ) {
        footerPresenter = presenter
        binding.shoppingListDetailCheckoutButton.text =
            localizedStringSource.get(LocalizedString.SHOPPING_LIST_CHECKOUT_CART)
        // Keeps the current title in sync with what the button shows, as setButtonTitle also does.
        currentCheckoutButtonText = binding.shoppingListDetailCheckoutButton.text.toString()
        binding.shoppingListDetailCheckoutButton.visibility = VISIBLE
        binding.shoppingListDetailCheckoutButtonLoading.visibility = GONE

        isShoppingCart = shoppingListViewData.isShoppingCart
        // A shopping list hides the whole root view, while a cart wires up the expandable footer.
        if (isShoppingCart.check()) {
            setUpForShoppingCart()
        } else {
            setUpForShoppingList()
        }

        // Goes through the overridden setVisibility, so the keyboard gate applies; a null rootView
        // falls back to VISIBLE.
        visibility = binding.rootView?.visibility ?: VISIBLE
    }

    lateinit var localizedStringSource: LocalizedStringSource

    private var onDataPopulatedListener: CheckoutButton.OnDataPopulatedListener? = null

    private var currentCheckoutButtonText: String? = null
    private var isShoppingCart: Boolean? = null

    private fun setUpForShoppingList() {
        binding.rootView?.setVisibility(View.GONE)
    }

    /**
     * On the tablet layout nothing is wired; on the phone layout one listener toggles both
     * expandable layouts from several tap areas.
     */
    private fun setUpForShoppingCart() {
        if (isTabletView()){
            return
        }
        val clickListener = OnClickListener {
            binding.footerExpandableLayout?.toggle()
            binding.footerAirMileExpandableLayout?.toggle()
            // Flips the arrow: at scaleY 1, 1 * -1 = -1 < 0, so it animates to -1; at -1, -1 * -1
            // = 1, so it animates back to 1.
            binding.footerExpand?.animate()?.scaleY(if (binding.footerExpand.scaleY * -1 < 0) -1f else 1f)?.start()
        }
        binding.footerExpandableLayout?.isExpanded = false
        binding.footerAirMileExpandableLayout?.isExpanded = false

        binding.footerItems.setOnClickListener(clickListener)
        binding.footerExpand?.setOnClickListener(clickListener)
        binding.stickyItems?.setOnClickListener(clickListener)
        binding.stickyHeader?.setOnClickListener(clickListener)
        binding.topBackground?.setOnClickListener(clickListener)

        binding.cartLoyaltyLabel.apply {
            this.setOnClickListener(clickListener)
            // The loyalty label text is replaced only when the configuration provides one;
            // otherwise the layout's text remains.
            LoyaltyCheckoutConfiguration.text?.let {
                text = it
            }
            LoyaltyCheckoutConfiguration.background.let {
                background = AppCompatResources.getDrawable(context, it)
            }
        }

        binding.footerExpand?.isClickable = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The context must be an Activity or this cast throws. The callback receives whether the
        // keyboard is open, and the tablet layout always stays visible.
        KeyboardVisibilityEvent.setEventListener(context as Activity) {
            ThreadUtil.runOnUiThread {
                canBeVisible = !it || isTabletView()
                // Reapplies the root view's visibility so the new canBeVisible takes effect at
                // once.
                visibility = binding.rootView?.visibility ?: VISIBLE
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        if (canBeVisible) {
            super.setVisibility(visibility)
        } else {
            super.setVisibility(GONE)
        }
    }

    /**
     * Clicks set on this view go to the inner checkout button, not to the frame itself.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding.shoppingListDetailCheckoutButton.setOnClickListener(onClickListener)
    }

    override fun setButtonOnClickListener(onClickListener: OnClickListener?) {
        binding.shoppingListDetailCheckoutButton.setOnClickListener(onClickListener)
    }

    override fun setButtonTitle(title: String) {
        currentCheckoutButtonText = title
        binding.shoppingListDetailCheckoutButton.text = currentCheckoutButtonText
        binding.shoppingListDetailCheckoutButton.visibility = VISIBLE
        // Checkout button and transfer buttons are shown one at a time;
        // setTransferButtonsViewModel does the reverse.
        binding.transferButtons.shouldBeHidden = true
    }

    override fun setTransferButtonsViewModel(transferButtonsViewModel: TransferButtonsViewModel) {
        binding.transferButtons.shouldBeHidden = false
        binding.shoppingListDetailCheckoutButton.visibility = GONE
        binding.transferButtons.setTransferButtons(transferButtonsViewModel)
    }

    override fun setActionButtonEnabled(enabled: Boolean) {}

    override fun displayTotals(lines: List<ShoppingCartFooterLineViewData>) {
        // Does nothing unless the button is clickable and the view was set up as a cart.
        if (!(binding.shoppingListDetailCheckoutButton.isClickable && isShoppingCart.check())) {
            return
        }

        animateIfNecessary()
        // The footer is cleared before repopulating, so repeated calls don't duplicate rows. An
        // empty list leaves it cleared and the listener is not notified.
        cleanupFooter()

        if (lines.isEmpty()) { return }
        populateData(lines)

        onDataPopulatedListener?.onDataPopulated()

        if(!isTabletView()){
            binding.topShadow?.visibility = View.VISIBLE
            binding.topBackground?.visibility = View.VISIBLE
        }
    }

    /**
     * On the phone layout, the first displayed totals fade in the hidden expand arrow and the
     * sticky areas; later calls find them visible and skip this.
     */
    private fun animateIfNecessary() {
        if (isTabletView()){
            return
        }

        if (binding.footerExpand?.visibility == View.GONE) {
            binding.footerExpand?.visibility = View.VISIBLE
            binding.stickyItems?.visibility = View.VISIBLE
            binding.stickyHeader?.visibility = View.VISIBLE
            binding.topBackground?.visibility = View.VISIBLE
            binding.stickyHeader?.animate()?.alpha(1.0f)?.start()
            binding.footerExpand?.animate()?.alpha(1.0f)?.scaleY(1.0f)?.start()
            binding.stickyItems?.animate()?.alpha(1.0f)?.start()
        }
    }

    /**
     * Example with lines [A, S1, S2, S3], where S marks sticky lines. On the phone layout, A goes
     * into footerItems, S1 into stickyHeader, and S2 and S3 are marked as totals in stickyItems.
     * On the tablet layout, S1 goes into footerItems and S3's amount overwrites S2's in
     * estimatedTotal.
     */
    private fun populateData(lines: List<ShoppingCartFooterLineViewData>) {
        // The first sticky line goes to the header; later sticky lines are shown as the total
        var isFirstSticky = true
        lines.forEach {
            val footer = FooterItemView(context)
            footer.setFooterInfo(it)
            if (it.isSticky) {
                if (isFirstSticky) {
                    if (isTabletView()){
                        binding.footerItems.addView(footer)
                    }else {
                        binding.stickyHeader?.addView(footer)
                    }
                } else {
                    footer.setAsTotal()
                    if(isTabletView()){
                        binding.estimatedTotal?.setText(footer.binding.amount.text)
                    }else {
                        binding.stickyItems?.addView(footer)
                    }
                }
                isFirstSticky = false
            } else {
                binding.footerItems.addView(footer)
            }
        }
    }

    override fun setOnDataPopulatedListener(onDataPopulatedListener: CheckoutButton.OnDataPopulatedListener?) {
        this.onDataPopulatedListener = onDataPopulatedListener
    }

    private fun cleanupFooter() {
        if (!isTabletView()) {
            binding.stickyHeader?.removeAllViews()
            binding.stickyItems?.removeAllViews()
        }
        binding.footerItems.removeAllViews()
    }

    /**
     * Every child is cast to FooterItemView; the shown code only ever adds FooterItemViews to
     * footerItems.
     */
    private fun saveFooterItems(): ArrayList<FooterItemWrapper> {
        val items = ArrayList<FooterItemWrapper>()
        val childIndices = 0.until(binding.footerItems.childCount).iterator()
        while (childIndices.hasNext()) {
            val view = binding.footerItems.getChildAt(childIndices.nextInt()) as FooterItemView
            items.add(
                FooterItemWrapper(
                    view.binding.title.text.toString(),
                    view.binding.amount.text.toString(),
                    view.isTotalFooterItem()
                )
            )
        }
        return items
    }

    /**
     * Rebuilds rows from the saved title, amount and total flag through the setFooterInfo overload
     * that takes a wrapper.
     */
    private fun restoreFooterItems(list: List<FooterItemWrapper>) {
        list.forEach {
            binding.footerItems.addView(FooterItemView(context).apply {
                setFooterInfo(it)
            })
        }
    }

    /**
     * Never intercepts touches, so they always reach child views such as the button and tap areas.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Parcelable snapshot of one footer row for saved instance state.
     */
    @Parcelize
    class FooterItemWrapper(
        val title: String = "",
        val amount: String = "",
        val isTotal: Boolean = false
    ) : Parcelable

    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
     */
    companion object {
        private const val SUPER_STATE = "superstate"
        private const val BUTTON = "button"
        private const val COST = "cost"
        private const val FOOTER_ITEMS = "footer"
    }
}
