/*
 * Shows a shopping list or cart as RecyclerView rows by wrapping the base item adapter with one
 * leading header row and, for carts, a trailing footer holding the promo code view and clear-cart
 * button. Every product position is shifted by that header before it reaches the base adapter's
 * data. Tapping a product's quantity button fades in an overlay; increase and decrease taps extend
 * a timed countdown, and when it expires the overlay fades out and the count is sent to the
 * shopping list controller. In carts, each product row also binds an editable comment and a
 * substitution spinner that report changes to the presenter. Presenter callbacks are forwarded to
 * the listener, the context activity or a dialog.
 */
package com.pelranex.shoppinglist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.mikepenz.materialize.util.KeyboardUtil
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.setMarginBottom
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory
import com.pelranex.AndroidScope
import com.pelranex.BaseActivity
import com.pelranex.Constants
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.bridge.SSONavigationDataCore
import com.pelranex.bridge.VoilaAvailabilityTypeCore
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.controller.viewdata.ShoppingListItemViewData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.controller.viewdata.ThemedPopupViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ShoppingCartCfc2VoilaBannerBinding
import com.pelranex.model.ProductBasicData
import com.pelranex.popup.CustomDialog
import com.pelranex.presenter.shoppinglists.ShoppingListDetailPresenter
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter
import com.pelranex.stores.BaseStoreLocatorActivity
import com.pelranex.util.SpinnerInteractionListener
import com.pelranex.viewdata.profile.SubstitutionOptionViewData
import com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModel
import com.pelranex.viewmodel.voila.CFC2VoilaShoppingCartBannerViewModelNavigationDelegate

import java.util.ArrayList

import javax.inject.Inject

/**
 * Injection runs in the init block, so the injected controllers must not be used before
 * construction finishes.
 */
@ItchInjectable
@Suppress("WeakerAccess")
open class ShoppingListDetailAdapter constructor(shoppingListDetailViewData: ShoppingListDetailViewData?, listener: ShoppingListDetailListener, context: Context, shoppingListViewData: ShoppingListViewData?, shoppingListDetailPresenter: ShoppingListDetailPresenter?) : AbstractShoppingListItemAdapter(shoppingListDetailViewData?.shoppingListItemGroups
        , listener, context), ShoppingListDetailPresenter.Listener, BlockingLoadingListener {

    private var shoppingListViewData: ShoppingListViewData? = null
    protected var listener: ShoppingListDetailListener
    @Inject
    internal lateinit var shoppingListController: ShoppingListController
    @Inject
    internal lateinit var analyticsController: AnalyticsController
    @Inject
    internal lateinit var localizedStringSource: LocalizedStringSource
    @Inject
    internal lateinit var viewModelComponentFactory: ViewModelComponentFactory
    private val numberOfAdditionalItemsAtStartOfShoppingListOrCart = 1 // For header view

    private var shoppingListDetailViewData: ShoppingListDetailViewData? = null

    private var footerViewHolder: CartProductListFooter? = null
    private var shoppingListDetailPresenter: ShoppingListDetailPresenter? = null
    private var commentFieldsEnabled = true
    private var headerMessage: String? = null

    private val minimumOrderAmountDialog: CustomDialog

    /**
     * Product row whose quantity overlay is open; only one overlay is tracked at a time, and null
     * means none is open or pending.
     */
    private var currentAnimatingViewHolder: ProductViewHolder? = null
    /**
     * Set once, from the first option of the first non-null substitution list delivered by the
     * presenter.
     */
    private var currentDefaultSubstitutionValue: String? = null
    private val countdownHandler = Handler()
    /**
     * Set by the increase and decrease taps and cleared each time the countdown is re-armed, so
     * any tap within one TIMEOUT_DELAY window postpones saving by another window.
     */
    private var hasClickedQuantityInDelay: Boolean = false
    /**
     * Null until the presenter delivers substitution options; product rows skip spinner binding
     * while it is null.
     */
    private var substitutionOptionViewDataList: MutableList<SubstitutionOptionViewData>? = null
    /**
     * Posted on countdownHandler after the fade-in ends and again after each window that saw a
     * tap; the count is saved only after a full window passes without a tap.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            checkIfDoneChangingQuantity()
        }

        private fun checkIfDoneChangingQuantity() {
            if (hasClickedQuantityInDelay) {
                keepChangingQuantity()
            } else {
                // Captures the holder that is open now, because a different row may become current
                // while this fade-out runs.
                currentAnimatingViewHolder?.let { fadingHolder ->
                    fadingHolder.quantityContainer.animate()
                            .alpha(0.toFloat())
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    // If the overlay was cancelled during the fade (rebind or
                                    // another row opened), current is null and nothing is saved.
                                    val editingHolder = currentAnimatingViewHolder ?: return
                                    // doneChangingQuantity works on currentAnimatingViewHolder, so
                                    // the faded holder is put there for the call and the holder
                                    // open by then is restored afterwards.
                                    currentAnimatingViewHolder = fadingHolder
                                    doneChangingQuantity()
                                    currentAnimatingViewHolder = editingHolder
                                }
                            })
                            .setDuration(350)
                            .start()
                }
            }
        }

        private fun keepChangingQuantity() {
            hasClickedQuantityInDelay = false
            countdownHandler.postDelayed(this, TIMEOUT_DELAY.toLong())
        }
    }

    /**
     * Constructor arguments are copied into the nullable fields; null presenter or detail data
     * leaves those fields null, which turns off comment saving, substitution changes and footer
     * binding.
     */
    init {
        AndroidScope.get().inject(this)
        this.listener = listener
        this.shoppingListViewData = shoppingListViewData
        shoppingListDetailPresenter?.also {
            this.shoppingListDetailPresenter = it
        }
        shoppingListDetailViewData?.also { data ->
            this.shoppingListDetailViewData = data
            footerViewHolder?.promoCodeView?.updateShoppingListDetailViewData(data)
        }
        minimumOrderAmountDialog = CustomDialog(context)
    }

    protected open val shoppingCartCfc2voilaLayout: Int
        get() = R.layout.shopping_cart_cfc2_voila_banner

    private val footerLayout: Int
        get() = R.layout.item_shopping_list_detail_footer

    /**
     * True when the layout has no side checkout box, meaning the cart footer must be shown as a
     * list row.
     */
    private val isMobileShoppingCart: Boolean
        get() = !context.resources.getBoolean(R.bool.isSideCheckoutBoxShowing)

    /**
     * Linear scan over the view types; returns -1 when no row is a product, for example an empty
     * list.
     */
    val indexOfFirstProduct: Int
        get() {
            val itemCount = itemCount

            for (i in 0 until itemCount) {
                if (getItemViewType(i) == TYPE_PRODUCT) {
                    return i
                }
            }
            return -1
        }

    /**
     * Hides the overlay and saves the count typed in its quantity field; the save is skipped if
     * the row has already left the adapter.
     */
    internal fun doneChangingQuantity() {
        currentAnimatingViewHolder?.let {
            it.quantityContainer?.visibility = View.GONE
            if (it.adapterPosition != RecyclerView.NO_POSITION) {
                // The adapter position already counts the header; getItemFromShoppingItemData
                // removes that offset.
                val shoppingListItemViewData = getItemFromShoppingItemData(it.adapterPosition).shoppingListItemViewData
                val count = Integer.valueOf(it.quantity.text.toString())
                // Only the first emission of the controller's result is used; a failed result
                // shows a snackbar, and the overlay is not reopened.
                SCRATCHPromise.fromSingle(shoppingListController.setShoppingListItemCount(shoppingListItemViewData, shoppingListDetailViewData, count)
                        .first())
                        .onSuccess { callbackResultViewData ->
                            if (!callbackResultViewData.isSuccess) {
                                listener.onDisplaySnackbar(localizedStringSource.get(LocalizedString.PRODUCT_ADDED_TO_CART_FAILURE))
                            }
                        }
            }
        }
    }

    fun setHeaderMessage(headerMessage: String?) {
        this.headerMessage = headerMessage
    }

    /**
     * Product, footer and banner rows are built here; any other view type, such as a non-cart
     * header, is left to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PRODUCT -> createProductViewHolder(parent, viewType)
            TYPE_FOOTER_SHOPPING_CART -> createCartProductListFooter(parent)
            TYPE_HEADER_DISPLAY_CFC2_BANNER -> createCartCFC2VoilaBanner(parent)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    private fun createCartCFC2VoilaBanner(parent: ViewGroup): CFC2VoilaBannerViewHolder {
        return CFC2VoilaBannerViewHolder(parent.inflateWithDataBinding(shoppingCartCfc2voilaLayout))
    }

    /**
     * Keeps the created footer so later setData calls can push new detail data to its promo code
     * view.
     */
    protected open fun createCartProductListFooter(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = CartProductListFooter(LayoutInflater.from(parent.context).inflate(footerLayout, parent, false))
        bindShoppingListDetailViewDataToPromoCodeView(viewHolder)
        bindCartDataToClearCartButton(viewHolder)
        footerViewHolder = viewHolder
        return viewHolder
    }

    /**
     * Product rows come from the base adapter and get quantity controls; the buttons change only
     * the shown text, and the countdown later saves it.
     */
    private fun createProductViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType) as ProductViewHolder
        viewHolder.quantityButton.setOnClickListener {
            animateQuantityView(viewHolder)
        }
        viewHolder.decrease.setOnClickListener {
            // Stops at 0, so a decrease at 0 neither changes the count nor extends the countdown.
            if (viewHolder.quantity.text.toString() != "0") {
                hasClickedQuantityInDelay = true
                val count = Integer.valueOf(viewHolder.quantity.text.toString()) - 1
                viewHolder.quantity.setText(String.format("%d", count))
                viewHolder.itemCount.setText(String.format("%d", count))

            }
        }
        // The tap extends the countdown even when the count is already at
        // Constants.MAXIMUM_NUMBER_OF_ITEMS_TO_ORDER and is not increased.
        viewHolder.increase.setOnClickListener {
            hasClickedQuantityInDelay = true
            // Compared as text, so the cap holds only while the field shows the number in plain
            // decimal form.
            if (viewHolder.quantity.text.toString() != Constants.MAXIMUM_NUMBER_OF_ITEMS_TO_ORDER.toString()) {
                val count = Integer.valueOf(viewHolder.quantity.text.toString()) + 1
                viewHolder.quantity.setText(String.format("%d", count))
                viewHolder.itemCount.setText(String.format("%d", count))
            }
        }
        return viewHolder
    }

    /**
     * Without detail data the footer views are left uninitialized.
     */
    private fun bindShoppingListDetailViewDataToPromoCodeView(cartProductListFooter: CartProductListFooter) {
        shoppingListDetailViewData?.also {
            cartProductListFooter.promoCodeView.initialize(it)
        }
    }

    private fun bindCartDataToClearCartButton(cartProductListFooter: CartProductListFooter) {
        shoppingListDetailViewData?.also {
            cartProductListFooter.clearCartButton.initialize(it, this)
        }
    }

    override fun getProductLayout(): Int {
        return if (shoppingListViewData?.isShoppingCart == true) R.layout.item_shopping_cart_detail_product_card else R.layout.item_shopping_list_detail_product_card
    }

    private fun buildVoilaBannerViewModel(): CFC2VoilaShoppingCartBannerViewModel {
        return viewModelComponentFactory.create(CFC2VoilaShoppingCartBannerViewModel::class.java)
    }

    /**
     * The banner row gets a new view model on each bind; footer rows skip the base bind, and other
     * rows are bound by the base adapter first.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is CFC2VoilaBannerViewHolder) {
            viewHolder.bind(buildVoilaBannerViewModel())
        }

        if (!viewTypeIsFooterShoppingCart(getItemViewType(position))) {
            super.onBindViewHolder(viewHolder, position)

            if (getItemViewType(position) == TYPE_PRODUCT) {
                val productViewHolder = viewHolder as ProductViewHolder
                // A recycled holder that still has an open overlay is closed and its pending
                // countdown dropped, so a count is not saved against a new item.
                if (productViewHolder === currentAnimatingViewHolder) {
                    cancelCurrentAnimatingViewHolder()
                }

                if (shoppingListViewData?.isShoppingCart == true) {
                    val shoppingListItemViewData = getItemFromShoppingItemData(position).shoppingListItemViewData!!

                    productViewHolder.cartAdditions?.visibility = View.VISIBLE
                    bindItemSubstitutionAdapter(productViewHolder, shoppingListItemViewData)

                    productViewHolder.comment?.setText(shoppingListItemViewData.productViewData.comments)
                    // The Done key clears focus, which triggers the focus listener below and saves
                    // the comment, then hides the keyboard; context must be an Activity.
                    productViewHolder.comment?.setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            productViewHolder.comment?.clearFocus()
                            KeyboardUtil.hideKeyboard(context as Activity)
                            true
                        } else {
                            false
                        }
                    }
                    setCommentFocusChangeListener(productViewHolder, shoppingListItemViewData)
                    // Backgrounds are set on each bind so that setCommentFieldsEnabled can restyle
                    // every row through notifyDataSetChanged.
                    if (commentFieldsEnabled) {
                        productViewHolder.comment?.background = context.getDrawable(R.drawable.edit_text_stroke)
                    } else {
                        productViewHolder.comment?.setBackgroundColor(context.resources.getColor(R.color.desertStorm))
                    }
                }
            }
        }
    }

    /**
     * Saves when the comment field loses focus, whether from the Done key, touching another field
     * or similar.
     */
    private fun setCommentFocusChangeListener(productViewHolder: ProductViewHolder, shoppingListItemViewData: ShoppingListItemViewData) {
        productViewHolder.comment?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                saveComment(productViewHolder, shoppingListItemViewData)
            }
        }
    }

    /**
     * With no presenter the typed comment is not saved.
     */
    private fun saveComment(productViewHolder: ProductViewHolder, shoppingListItemViewData: ShoppingListItemViewData) {
        if (productViewHolder.comment != null && shoppingListDetailPresenter != null) {
            shoppingListDetailPresenter!!.setItemComment(shoppingListItemViewData, productViewHolder.comment!!.text.toString())
        }
    }

    /**
     * Returns early for non-cart lists and until substitution options have arrived.
     */
    private fun bindItemSubstitutionAdapter(productViewHolder: ProductViewHolder, shoppingListItemViewData: ShoppingListItemViewData) {
        if (shoppingListViewData != null && !shoppingListViewData!!.isShoppingCart || substitutionOptionViewDataList == null) {
            return
        }

        val localSubstitutionOptionViewDataList = substitutionOptionViewDataList!!

        var selectionIndex = 0
        // An empty or missing saved option counts as selected and keeps index 0, the first option.
        var hasSelectedValue = shoppingListItemViewData.productViewData.substitutionOption.isNullOrEmpty()

        if (!hasSelectedValue) {
            // Matches the saved option by value; for example, with option values A, B, C and saved
            // value B, index 1 is selected.
            for (i in localSubstitutionOptionViewDataList.indices) {
                val substitutionOptionViewData = localSubstitutionOptionViewDataList[i]
                if (shoppingListItemViewData.productViewData.substitutionOption == substitutionOptionViewData.value) {
                    selectionIndex = i
                    hasSelectedValue = true
                    break
                }
            }

            // the saved substitution option no longer exists, so pick the 1st one as a default
            if (!hasSelectedValue) {
                selectionIndex = 0
            }
        }
        val spinnerAdapter: SpinnerAdapter?
        if (productViewHolder.substitutionOption?.adapter == null) {
            val displayNameList: MutableList<String?> = ArrayList()
            for (substitutionOptionViewData in localSubstitutionOptionViewDataList) {
                displayNameList.add(substitutionOptionViewData.displayName)
            }
            spinnerAdapter = ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, displayNameList)
        } else {
            spinnerAdapter = productViewHolder.substitutionOption?.adapter
        }
        productViewHolder.substitutionOption?.adapter = spinnerAdapter
        productViewHolder.substitutionOption?.setSelection(if (hasSelectedValue) selectionIndex else 0)
        // Registered as both selection and touch listener; each selection it reports sends the
        // option at that position to the presenter.
        val interactionListener = SpinnerInteractionListener()
        interactionListener.setOnItemSelectedByUser(object : SpinnerInteractionListener.OnItemSelectedByUser {
            override fun onItemSelectedByUser(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                if (shoppingListDetailPresenter != null) {
                    shoppingListDetailPresenter!!.setItemSubstitution(shoppingListItemViewData, localSubstitutionOptionViewDataList[pos])
                }
            }
        })
        productViewHolder.substitutionOption?.onItemSelectedListener = interactionListener
        productViewHolder.substitutionOption?.setOnTouchListener(interactionListener)
    }

    /**
     * Closes any other open overlay first, copies the current count into the editable quantity
     * field, then fades the overlay in over 350 ms and starts the countdown when the fade ends.
     */
    private fun animateQuantityView(viewHolder: ProductViewHolder) {
        val defaultQuantityBackgroundColor = context.resColor(R.color.shoppingCartQuantityBackground)
        cancelCurrentAnimatingViewHolder()
        currentAnimatingViewHolder = viewHolder

        viewHolder.quantity.text = viewHolder.itemCount.text
        viewHolder.quantityContainer.setBackgroundColor(defaultQuantityBackgroundColor)

        viewHolder.quantityContainer.also {
            it.alpha = 0f
            it.visibility = View.VISIBLE

            it.animate()
                    .alpha(1f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            startCountdown()
                        }
                    })
                    .setDuration(350)
                    .start()
        }
    }

    /**
     * Only hides and clears; an unsaved count in the closed overlay is dropped.
     */
    private fun cancelCurrentAnimatingViewHolder() {
        currentAnimatingViewHolder?.also {
            it.quantityContainer.visibility = View.GONE
            countdownHandler.removeCallbacks(countdownRunnable)
        }
        currentAnimatingViewHolder = null
    }

    /**
     * Removing pending callbacks first means at most one countdown is queued.
     */
    private fun startCountdown() {
        countdownHandler.removeCallbacks(countdownRunnable)
        countdownHandler.postDelayed(countdownRunnable, TIMEOUT_DELAY.toLong())
    }

    override fun onFailedUpdatingShoppingList(message: String) {
        listener.onDisplaySnackbar(message)
    }

    /**
     * For carts the banner is at position 0 and the footer just after the last item; for example,
     * with 4 items the footer is position 5.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && shoppingListViewData!!.isShoppingCart) {
            return TYPE_HEADER_DISPLAY_CFC2_BANNER
        } else if (position == totalNumberOfItemsWithCustomHeader() && shoppingListViewData!!.isShoppingCart) {
            return TYPE_FOOTER_SHOPPING_CART
        }

        return super.getItemViewType(position)
    }

    private fun totalNumberOfItemsWithCustomHeader(): Int {
        return super.getItemCount() + numberOfAdditionalItemsAtStartOfShoppingListOrCart
    }

    /**
     * Converts an adapter position to a base data index; position 3 maps to item 2, and position 0
     * maps to item 0.
     */
    override fun getItemFromShoppingItemData(position: Int): ShoppingListItemWrapper {
        return super.getItemFromShoppingItemData(if (position > 0) position - numberOfAdditionalItemsAtStartOfShoppingListOrCart else position)
    }

    /**
     * A cart shown next to the side checkout box gets 1 extra row; with 4 items the count is 5, so
     * the footer position 5 is never reached and no footer row appears.
     */
    override fun getItemCount(): Int {
        var additionalItems = 2 // header and footer rows

        if (shoppingListViewData!!.isShoppingCart && !isMobileShoppingCart) {
            additionalItems = 1
        }
        return super.getItemCount() + additionalItems
    }

    /**
     * Data is replaced only when unequal to the current data, but the whole list is redrawn in
     * both cases.
     */
    open fun setData(newShoppingListDetailViewData: ShoppingListDetailViewData, fromSortChange: Boolean) {
        if (shoppingListDetailViewData != newShoppingListDetailViewData) {
            shoppingListDetailViewData = newShoppingListDetailViewData
            footerViewHolder?.promoCodeView?.updateShoppingListDetailViewData(newShoppingListDetailViewData)
            shoppingListDetailViewData?.run {
                super.setData(this.shoppingListItemGroups, fromSortChange)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The footer and banner rows can never be swiped.
     */
    override fun isSwipeDisabled(viewHolder: RecyclerView.ViewHolder): Boolean {
        return super.isSwipeDisabled(viewHolder) || viewHolder is CartProductListFooter || viewHolder is CFC2VoilaBannerViewHolder
    }

    override fun setCommentFieldsEnabled(enabled: Boolean) {
        this.commentFieldsEnabled = enabled
        notifyDataSetChanged()
    }

    override fun navigateToNativeCheckout() {
        context.startActivity(Henson.with(context)
                .gotoCheckoutActivity()
                .build())
    }

    /**
     * Opens store selection in cart mode with request code 0; context must be an Activity.
     */
    override fun navigateToStoreSelectorCore() {
        (context as Activity).startActivityForResult(Henson.with(context)
                .gotoStoreSelectorActivity()
                .fromModule(BaseStoreLocatorActivity.Module.CART)
                .build()
                , 0)
    }

    /**
     * The dialog is created once in init and reused; both given callbacks only dismiss it.
     */
    override fun showThemedDialog(themedPopupViewData: ThemedPopupViewData) {
        minimumOrderAmountDialog.show(themedPopupViewData, { minimumOrderAmountDialog.dismiss() }, null, { minimumOrderAmountDialog.dismiss() })
    }

    override fun onFailedToInitiateCheckout(message: String) {
        // Shown on the activity's content view; context must be an Activity.
        Snackbar.make((context as Activity).window.decorView.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    override fun setLoadingVisible(visible: Boolean) {
        listener.setLoadingVisible(visible)
    }

    override fun showVoilaDialog() {
        listener.showVoilaDialog()
    }

    override fun navigateToVoilaTransfer(voilaAvailabilityType: VoilaAvailabilityTypeCore, typeExtraInfo: String, products: MutableList<ProductBasicData>) {
        listener.navigateToVoilaTransfer(voilaAvailabilityType, typeExtraInfo, products)
    }

    override fun navigateThroughSSO(ssoNavigationDataCore: SSONavigationDataCore) {
        listener.navigateThroughSSO(ssoNavigationDataCore)
    }

    override fun setBlockingLoading(isLoading: Boolean) {
        listener.setBlockingLoadingVisible(isLoading)
    }

    /**
     * Replaces the stored options in place and redraws every row so each spinner is bound again.
     */
    override fun displayAvailableSubstitutions(substitutionOptions: List<SubstitutionOptionViewData>) {

        if (substitutionOptionViewDataList == null) {
            substitutionOptionViewDataList = ArrayList()
        }
        substitutionOptionViewDataList!!.clear()
        substitutionOptionViewDataList!!.addAll(substitutionOptions)

        if (currentDefaultSubstitutionValue == null) {
            currentDefaultSubstitutionValue = substitutionOptions[0].value
        }
        notifyDataSetChanged()
    }

    override fun onFailedLoadingSubstitutionOptions(message: String) {
        listener.onDisplaySnackbar(message)
    }

    /**
     * Not attached to the parent, because RecyclerView attaches item views itself.
     */
    private fun <T : ViewDataBinding> ViewGroup.inflateWithDataBinding(@LayoutRes layoutRes: Int): T {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, this, false)
    }

    private fun viewTypeIsFooterShoppingCart(viewType: Int): Boolean {
        return viewType == TYPE_FOOTER_SHOPPING_CART
    }

    override fun setSubstitutionFieldsEnabled(enabled: Boolean) {}

    class CartProductListFooter constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val promoCodeView: PromoCodeView = itemView.findViewById(R.id.promo_code_view)
        val clearCartButton: ClearCartButton = itemView.findViewById(R.id.clear_cart_button)
    }

    /**
     * Binds the banner view model, sends its navigation requests to the hosting activity, and
     * collapses the row when the model reports it hidden.
     */
    class CFC2VoilaBannerViewHolder(val binding: ShoppingCartCfc2VoilaBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        private val bottomMargin = 10.dpToPx

        fun bind(viewModel: CFC2VoilaShoppingCartBannerViewModel) {
            // If the item view's context is not a BaseActivity, both navigation requests do
            // nothing.
            viewModel.setNavigationDelegate(object : CFC2VoilaShoppingCartBannerViewModelNavigationDelegate {
                override fun navigateToVoilaSSO(ssoNavigationDataCore: SSONavigationDataCore) {
                    val activity = itemView.context as? BaseActivity
                    activity?.apply {
                        navigateToVoilaSSO(ssoNavigationDataCore)
                    }
                }

                override fun navigateToStoreSelection() {
                    val activity = itemView.context as? BaseActivity
                    activity?.apply {
                        navigateToStoreSelection()
                    }
                }
            })

            binding.run {
                this.viewModel = viewModel
                changeStoreSelectionButton.paintFlags = changeStoreSelectionButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                priceInStore.visibility = View.VISIBLE
            }

            bindBannerVisibilityInRecyclerView(viewModel)
        }

        /**
         * Hides and shows the banner within the recycler view
         */
        private fun bindBannerVisibilityInRecyclerView(viewModel: CFC2VoilaShoppingCartBannerViewModel) {
            val isHidden = viewModel.isHidden()

            itemView.apply {
                visibility = if (isHidden == true) View.GONE else View.VISIBLE
            }

            // A hidden banner gets zero height and margin so it takes no space; a shown one wraps
            // its content with bottomMargin below it.
            itemView.layoutParams.run {
                if (isHidden == true) {
                    height = 0
                    itemView.setMarginBottom(0)
                } else {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    itemView.setMarginBottom(bottomMargin)
                }
                // Assigning the params back makes the view take the changed height and request
                // layout.
                itemView.layoutParams = this
            }
        }
    }

    companion object {

        /**
         * Countdown window in milliseconds between the fade-in ending and the quantity save,
         * renewed after each window that saw a tap.
         */
        private const val TIMEOUT_DELAY = 1500
        private const val TYPE_FOOTER_SHOPPING_CART = 30

        protected const val TYPE_HEADER_DISPLAY_CFC2_BANNER = 50
    }
}
