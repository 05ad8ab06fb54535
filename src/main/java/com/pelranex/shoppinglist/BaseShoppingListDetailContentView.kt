/*
 * Hosts a shopping list or shopping cart screen as a RelativeLayout that inflates its own binding,
 * drives a RecyclerView through a ShoppingListDetailAdapter and switches between the list and an
 * empty-state view. Callers pass data in through update and populateList; populateList builds the
 * adapter on its first call with data and only refreshes it afterwards. Listener events pass
 * through an inner wrapper that adds sort fade animations and swipe background resets before
 * reaching the real listener. Visibility, bottom padding, header width and the presenter's adapter
 * listener all depend on whether the list is a shopping cart, whether it has items and whether the
 * device is online.
 */
package com.pelranex.shoppinglist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setMarginEnd
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.Banner
import com.pelranex.LoadingIndicatorHandler
import com.pelranex.R
import com.pelranex.bridge.SSONavigationDataCore
import com.pelranex.bridge.VoilaAvailabilityTypeCore
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.controller.viewdata.ShoppingListItemViewData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ViewShoppingListDetailBinding
import com.pelranex.model.ProductBasicData
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter
import com.pelranex.shared.ItemTouchHelperAdapter
import com.pelranex.shared.VisibilityHelper
import com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModelNavigationDelegate

@ItchInjectable
open class BaseShoppingListDetailContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Listener notified of shopping list detail events.
     * A non-null value is wrapped so that sort changes are animated; null is ignored.
     */
    protected var shoppingListDetailListener: ShoppingListDetailListener? = null
        set(value) {
            if (value != null) {
                // The getter therefore returns the wrapper, so createAdapter and every later event
                // see the wrapper rather than the listener that was passed in.
                field = ListenerWrapper(value)
            }
        }

    /**
     * Forwards each callback to the wrapped listener unchanged, except for sort changes and item
     * removals, which also drive animations in this view.
     */
    private inner class ListenerWrapper(val originalListener: ShoppingListDetailListener): ShoppingListDetailListener {
        /**
         * Fades the visible rows to transparent over 150 ms, re-sorts when the fade ends, then
         * fades them back in. If there is no adapter, the sort change is dropped and never reaches
         * the wrapped listener.
         */
        override fun onSortFieldChanged(newSortField: ShoppingListDetailViewData.SortField) {
            if (adapter != null) {
                animateItemsAlpha(1f, 0f, object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Checked again because setAdapter(null) may run while the fade-out is
                        // playing; in that case nothing is forwarded and no fade-in starts.
                        if (adapter != null) {
                            originalListener.onSortFieldChanged(newSortField)
                            animateItemsAlpha(0f, 1f, null)
                        }
                    }
                })
            }
        }

        override fun onCheckoutClicked() {
            originalListener.onCheckoutClicked()
        }

        override fun onDisplaySnackbar(message: String) {
            originalListener.onDisplaySnackbar(message)
        }

        override fun setLoadingVisible(visible: Boolean) {
            originalListener.setLoadingVisible(visible)
        }

        override fun setBlockingLoadingVisible(visible: Boolean) {
            originalListener.setBlockingLoadingVisible(visible)
        }

        override fun showVoilaDialog() {
            originalListener.showVoilaDialog()
        }

        override fun navigateToVoilaTransfer(
            voilaAvailabilityType: VoilaAvailabilityTypeCore,
            typeExtraInfo: String,
            products: List<ProductBasicData>
        ) {
            originalListener.navigateToVoilaTransfer(voilaAvailabilityType, typeExtraInfo, products)
        }

        override fun navigateThroughSSO(ssoNavigationDataCore: SSONavigationDataCore) {
            originalListener.navigateThroughSSO(ssoNavigationDataCore)
        }

        override fun onShoppingListItemViewRemoved(itemRemoved: ShoppingListItemViewData, position: Int) {
            // Fades out the red-style delete background revealed by the swipe gesture before the
            // removal is reported, so it does not stay visible behind the next row.
            binding.layoutDeleteSwipeBg.animate().alpha(0f)
            originalListener.onShoppingListItemViewRemoved(itemRemoved, position)
        }

        override fun onShoppingListItemViewDataClicked(
            shoppingListItemViewData: ShoppingListItemViewData,
            image: ImageView
        ) {
            originalListener.onShoppingListItemViewDataClicked(shoppingListItemViewData, image)
        }
    }

    /**
     * Set by createAdapter on the first populateList call with data, or from outside through
     * setAdapter; many paths here skip their work while it is null.
     */
    private var adapter: ShoppingListDetailAdapter? = null
    /**
     * Assigned in init from the constructor, so it is available once construction finishes.
     */
    lateinit var binding: ViewShoppingListDetailBinding

    val recyclerView: RecyclerView
        get() = binding.shoppingListDetailRecyclerView

    @JvmField
    var shoppingListDetailPresenter: ShoppingListDetailPresenter? = null
    /**
     * Written by update and populateList with the latest item state.
     */
    private var hasItems: Boolean = false
    /**
     * Read only when populateList creates the adapter; later setMessage calls do not reach an
     * adapter that already exists.
     */
    private var message: String? = null
    /**
     * Cleared at the end of the first populateList call, even when that call had no data, so only
     * that first call sets visibilities without animation.
     */
    private var isFirstUpdate = true

    /**
     * True if button checkout is floating, false otherwise (Button and recyclerView are in a linear layout
     * and will not overlap).
     */
    protected var floatingCheckoutButton = false
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Extra bottom padding used for shopping carts in calculateBottomPadding, converted from a
     * dimension resource to whole pixels.
     */
    private var listPadding = context.resources.getDimension(R.dimen.shopping_list_details_list_padding).toInt()
    /**
     * Copied from ShoppingListViewData.isShoppingCart by update and populateList; it selects the
     * padding formula.
     */
    private var shoppingCart = false
    /**
     * Filled by injection in init and read when update sets the empty-state text.
     */
    internal lateinit var localizedStringSource: LocalizedStringSource

    /**
     * Height of the row at the adapter's first product index, or 0 when there is no such adapter,
     * no product index or no laid-out view at that position.
     */
    private val firstRecyclerCellHeightForAnimation: Int
        get() {
            if (recyclerView.adapter != null
                && recyclerView.adapter is ShoppingListDetailAdapter
            ) {
                val indexOfFirstProduct =
                    (recyclerView.adapter as ShoppingListDetailAdapter).indexOfFirstProduct
                return if (indexOfFirstProduct >= 0 && recyclerView.layoutManager != null) {
                    recyclerView.layoutManager
                        ?.findViewByPosition(indexOfFirstProduct)?.measuredHeight ?: 0
                }
                else {
                    0
                }
            }
            return 0
        }

    init {
        init()
    }

    /**
     * Initialize view
     */
    fun init() {
        // Injection runs first so that localizedStringSource is set before any update call reads
        // it.
        AndroidScope.get().inject(this)
        binding = ViewShoppingListDetailBinding.inflate(LayoutInflater.from(context), this, true)
        // Views are inflated and attached to this layout before the layout manager is installed,
        // because recyclerView reads from binding.
        layoutManager = FixedLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
    }

    /**
     * Refresh the whole list
     */
    fun updateList() {
        // Full rebind of every row; does nothing until an adapter exists.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Update header message
     */
    fun setMessage(message: String?) {
        this.message = message
    }

    /**
     * Set ShoppingListDetailAdapter
     * @param adapter shoppingListDetailAdapter
     */
    fun setAdapter(adapter: ShoppingListDetailAdapter?) {
        this.adapter = adapter
    }

    /**
     * Get ShoppingListDetailAdapter
     * @return shoppingListDetailAdapter
     */
    fun getAdapter(): ShoppingListDetailAdapter? {
        return adapter
    }

    /**
     * Update shopping list detail layout.
     * If there are no items, show empty view.
     * Update shopping list info (header/checkout button).
     * Update connectivity status.
     * @param shoppingListViewData shopping list meta info (items list will not be updated).
     * @param connectivityState true if online, false otherwise.
     * @param hasItems true if the list has items
     */
    fun update(shoppingListViewData: ShoppingListViewData, connectivityState: Boolean, hasItems: Boolean) {
        // Both fields are stored before any view work because calculateBottomPadding below reads
        // shoppingCart.
        this.hasItems = hasItems
        shoppingCart = shoppingListViewData.isShoppingCart

        // Ordinary lists never show the side checkout panel, so it is hidden and the list loses
        // its end margin to take the freed width.
        if (!shoppingListViewData.isShoppingCart) {
            binding.checkoutButtonScrollview?.let {
                it.visibility = View.GONE
            }
            binding.shoppingListDetailRecyclerView.setMarginEnd(0)
        }

        binding.shoppingListDetailsEmptyCart.setEmptyText(
            localizedStringSource.get(LocalizedString.SHOPPING_LIST_EMPTY_CART)
        )
        binding.shoppingListDetailsEmptyCart.setEmptyImage(
            if (shoppingListViewData.isShoppingCart) R.drawable.icn_empty_cart else R.drawable.img_empty_list)
        binding.shoppingListDetailsEmptyCart.setVoilaBannerVisibility(shoppingListViewData.isShoppingCart)
        // Sets visibility immediately, without animation, from hasItems and the cart flag.
        handleViewIfNoItem(hasItems, shoppingListViewData)
        VisibilityHelper.setVisibleWithSlide(
            binding.offlineModeIndicator,
            !connectivityState
        )
        // Only the bottom padding changes; the value depends on connectivity and on measured
        // heights, which are 0 before the first layout pass.
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            calculateBottomPadding(connectivityState)
        )

        // Runs on every update so the presenter's adapter listener follows the current cart state.
        attachListenerToAdapter(shoppingListViewData)

        // Skipped entirely when there is no presenter or footer presenter; the checkout step is
        // reset to CHECKOUT on each update.
        shoppingListDetailPresenter?.footerPresenter?.let { footerPresenter ->
            footerPresenter.nextCheckoutStep = ShoppingCartFooterPresenter.CheckoutStep.CHECKOUT
            binding.checkoutButton.initialize(shoppingListViewData, footerPresenter)
            binding.checkoutButton.attachListener()
            // The click listener captures this call's view data, so a later update replaces it;
            // for ordinary lists a click does nothing.
            binding.checkoutButton.setButtonOnClickListener {
                if (shoppingListViewData.isShoppingCart) {
                    footerPresenter.performAction()
                }
            }
        }
    }

    /**
     * For carts, the presenter gets the adapter only when an adapter exists and the current banner
     * equals one of two specific values; for any other list the presenter's listener is removed.
     */
    private fun attachListenerToAdapter(shoppingListViewData: ShoppingListViewData) {
        if (shoppingListViewData.isShoppingCart) {
            if (adapter != null && ( Banner.getCurrent() == "IGA" || Banner.getCurrent() == "THRIFTY_FOODS")) {
                shoppingListDetailPresenter?.attachListener(adapter)
            }
        } else {
            shoppingListDetailPresenter?.detachListener()
        }
    }

    /**
     * Carts add listPadding to the base padding. Other lists add the checkout button height, plus
     * the offline indicator height when offline. Example: base 16, button 56, indicator 24 while
     * offline gives 16 + 56 + 24 = 96.
     */
    protected open fun calculateBottomPadding(connectivityState: Boolean): Int =
        resDimen(R.dimen.shopping_lists_padding_bottom) +
            if (shoppingCart) {
                listPadding
            } else {
                binding.checkoutButton.measuredHeight + if (connectivityState) 0 else binding.offlineModeIndicator.measuredHeight
            }

    /**
     * Update layout according to connectivity status.
     * @param reachable true if online, false otherwise
     */
    fun update(reachable: Boolean) {
        // Same connectivity handling as the full update, for callers that only know reachability
        // changed; it reuses the shoppingCart value stored by the last update or populateList.
        VisibilityHelper.setVisibleWithSlide(
            binding.offlineModeIndicator,
            !reachable
        )
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            calculateBottomPadding(reachable)
        )
    }

    /**
     * Show a loading indicator if has no view data items to show.
     * @param loadingIndicatorHandler: LoadingIndicatorHandler
     */
    fun showLoadingIndicator(loadingIndicatorHandler: LoadingIndicatorHandler) {
        // The recycler stays as the layout left it until populateList receives data and makes it
        // VISIBLE, so the delayed indicator is only requested before that point.
        if (recyclerView.visibility == View.GONE) {
            loadingIndicatorHandler.showDelayedLoadingIndicator()
        }
    }

    /**
     * Register cart view data that will be shown by this view.
     * The adapter is created on the first call and updated afterwards.
     * @param shoppingListViewData the shopping list view data to be shown.
     */
    fun populateList(
        shoppingListDetailViewData: ShoppingListDetailViewData?,
        shoppingListViewData: ShoppingListViewData,
        hasItems: Boolean
    ) {
        this.hasItems = hasItems
        shoppingCart = shoppingListViewData.isShoppingCart

        // A null detail payload changes no views and creates no adapter, but still ends the
        // first-update phase below.
        if (shoppingListDetailViewData != null) {
            recyclerView.visibility = View.VISIBLE
            // The first population sets visibility instantly; later ones animate the switch
            // between list and empty state.
            if (isFirstUpdate) {
                handleViewIfNoItem(hasItems, shoppingListViewData)
            } else {
                handleCartViewsVisibility(hasItems)
                handleActivityViewFullWidth(!hasItems || !shoppingListViewData.isShoppingCart)
            }
            // Creates the adapter through the overridable factory, which needs
            // shoppingListDetailListener to be set by this point.
            if (adapter == null) {
                adapter = createAdapter(shoppingListDetailViewData, shoppingListDetailListener, context, shoppingListViewData)

                if (shoppingListDetailListener != null) {
                    attachListenerToAdapter(shoppingListViewData)
                }
                adapter?.setHeaderMessage(message)
                recyclerView.adapter = adapter
                // Swipe-to-delete is wired to the adapter, with layoutDeleteSwipeBg as the
                // background shown under a swiped row.
                val callback: ItemTouchHelper.Callback =
                    SimpleItemTouchHelperCallback(adapter as ItemTouchHelperAdapter, binding.layoutDeleteSwipeBg)
                val touchHelper = ItemTouchHelper(callback)
                touchHelper.attachToRecyclerView(recyclerView)
            } else {
                // Subclass hook runs before the adapter receives the new data.
                updateShoppingListDetailViewData(shoppingListDetailViewData)
                adapter?.setData(shoppingListDetailViewData, false)
                // Re-attach the adapter if the recycler view is not using it
                if (adapter != recyclerView.adapter) {
                    recyclerView.adapter = adapter
                    val callback: ItemTouchHelper.Callback =
                        SimpleItemTouchHelperCallback(adapter as ItemTouchHelperAdapter, binding.layoutDeleteSwipeBg)
                    val touchHelper = ItemTouchHelper(callback)
                    touchHelper.attachToRecyclerView(recyclerView)
                }
            }
        }
        isFirstUpdate = false
    }

    open fun updateShoppingListDetailViewData(shoppingListDetailViewData: ShoppingListDetailViewData) {
        // Hook for subclasses
    }

    /**
     * Animated counterpart of handleViewIfNoItem: the empty view shows only when there are no
     * items, and the list, checkout button and footer controls show only when there are.
     */
    private fun handleCartViewsVisibility(hasItems: Boolean) {
        ViewHelper.setVisibilityAnimated(binding.shoppingListDetailsEmptyCart, !hasItems)
        setVisibilityAnimated(listOf(
            recyclerView,
            binding.checkoutButton,
            binding.cartFooterContainer?.promoCodeView,
            binding.cartFooterContainer?.clearCartButton
        ), hasItems)
    }

    /**
     * Null entries come from an absent footer container in this layout variant and are passed on
     * to ViewHelper as they are.
     */
    private fun setVisibilityAnimated(views: List<ViewGroup?>, visible: Boolean) {
        views.forEach {
            ViewHelper.setVisibilityAnimated(it, visible)
        }
    }

    /**
     * Footer controls and the checkout button follow hasItems alone; the side checkout panel also
     * needs a cart; the empty view is the inverse of hasItems.
     */
    private fun handleViewIfNoItem(hasItems: Boolean, shoppingListViewData: ShoppingListViewData) {
        binding.cartFooterContainer?.promoCodeView?.visibility = if (hasItems) View.VISIBLE else View.GONE
        binding.cartFooterContainer?.clearCartButton?.visibility = if (hasItems) View.VISIBLE else View.GONE

        binding.checkoutButtonScrollview?.let {
            it.visibility = if (hasItems && shoppingListViewData.isShoppingCart) View.VISIBLE else View.GONE
        }

        binding.checkoutButton.visibility = if (hasItems) View.VISIBLE else View.GONE
        binding.shoppingListDetailsEmptyCart.visibility = if (!hasItems) View.VISIBLE else View.GONE
        // Only a cart with items keeps a narrow header; an empty cart or any ordinary list gets
        // full width.
        handleActivityViewFullWidth(!hasItems || !shoppingListViewData.isShoppingCart)
    }

    /**
     * Has an effect only when this view is hosted by a ShoppingCartActivity; other hosts are left
     * unchanged.
     */
    private fun handleActivityViewFullWidth(isFullWidth: Boolean) {
        (context as? ShoppingCartActivity)?.setHeaderFullWidth(isFullWidth)
    }

    /**
     * Subclasses can return a specialised adapter; this default requires a non-null listener and
     * throws if there is none.
     */
    protected open fun createAdapter(
        shoppingListDetailViewData: ShoppingListDetailViewData,
        shoppingListDetailListener: ShoppingListDetailListener?,
        context: Context,
        shoppingListViewData: ShoppingListViewData
    ): ShoppingListDetailAdapter {
        return ShoppingListDetailAdapter(
            shoppingListDetailViewData,
            shoppingListDetailListener!!,
            context,
            shoppingListViewData,
            shoppingListDetailPresenter
        )
    }

    fun animateItemsAlpha(
        originAlpha: Float,
        targetAlpha: Float,
        animatorListener: Animator.AnimatorListener?
    ) {
        val animators = ArrayList<Animator>()
        // Child index 0 is skipped, so it is never faded; the loop then walks the indices up to
        // the last visible adapter position.
        val firstPosition = 1
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        for (i in firstPosition until lastVisibleItemPosition + 1) {
            // A view that is missing at an index is skipped, and only the views found get a start
            // alpha and an animator.
            val view: View? = layoutManager.getChildAt(i)
            if (view != null) {
                view.alpha = originAlpha
                animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, targetAlpha))
            }
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        // All row animators run together for 150 ms, so the listener's end callback fires once for
        // the whole set.
        animatorSet.duration = 150
        if (animatorListener != null) {
            animatorSet.addListener(animatorListener)
        }
        animatorSet.start()
    }

    /**
     * Show or hide loading progress bar.
     * @param visible
     */
    fun setLoadingVisible(visible: Boolean) {
        // The loading bar exists only in some layout variants; where it is absent, this does
        // nothing.
        binding.loadingBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBlockingLoading(visible: Boolean){
        binding.brandedBlockingLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Places the content between guidelines at 15% and 85% of the width, leaving 70% for the list.
     */
    fun adjustMarginsForTablet() {
        adjustGuidelinePercent(binding.startGuideline, 0.15f)
        adjustGuidelinePercent(binding.endGuideline, 0.85f)
    }

    /**
     * The layout params are assigned back to the guideline so that the new percentage triggers a
     * fresh layout; a missing guideline is ignored.
     */
    private fun adjustGuidelinePercent(guideline: Guideline?, guidePercent: Float) {
        guideline?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.guidePercent = guidePercent
                it.layoutParams = this
            }
        }
    }

    /**
     * Same presenter call that attachListenerToAdapter makes for ordinary lists, exposed so hosts
     * can release the adapter listener themselves.
     */
    fun detachListener() {
        shoppingListDetailPresenter?.detachListener()
    }

    fun setEmptyCartViewVoilaBannerViewModelNavigationDelegate(
        delegate: CFC2VoilaShoppingCartBannerViewModelNavigationDelegate
    ) {
        // Passed straight to the empty-state view, which owns the banner shown only for carts.
        binding.shoppingListDetailsEmptyCart.setVoilaBannerViewModelNavigationDelegate(delegate)
    }
}
