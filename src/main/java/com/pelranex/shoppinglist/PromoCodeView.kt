/*
 * Shows a promo-code panel that switches between an entry state (text field plus apply button) and
 * an applied state (code, description and cancel button), depending on whether the current view
 * data holds a coupon. The host calls initialize once to wire the listeners and then
 * updateShoppingListDetailViewData whenever the data changes; both paths go through
 * evaluateIfCoupon. Applying or removing a coupon calls ShoppingListController, takes only the
 * first result, and shows a progress bar until that result is handled on the UI thread.
 */
package com.pelranex.shoppinglist

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.materialize.util.KeyboardUtil
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.SCRATCHStringUtils
import com.pelranex.AndroidScope
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.viewdata.CallbackResultViewData
import com.pelranex.model.NoResults
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.databinding.ItemShoppingListDetailPromoContentBinding

@ItchInjectable
class PromoCodeView (context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lateinit fields that the inject call in init fills; touching them before that throws.
     */
    internal lateinit var analyticsController: AnalyticsController

    internal lateinit var shoppingListController: ShoppingListController

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0) {
    }

    /**
     * Declared above the init block, so the layout is inflated into this view before injection
     * runs.
     */
    private val binding: ItemShoppingListDetailPromoContentBinding = ItemShoppingListDetailPromoContentBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private var shoppingListDetailViewData: ShoppingListDetailViewData? = null

    init {
        AndroidScope.get().inject(this)
    }

    /**
     * Only this path installs the info-button and keyboard-action listeners, so it must run before
     * updateShoppingListDetailViewData is relied on.
     */
    fun initialize(shoppingListDetailViewData: ShoppingListDetailViewData?) {
        this.shoppingListDetailViewData = shoppingListDetailViewData
        handlePromoCode()
    }

    fun updateShoppingListDetailViewData(shoppingListDetailViewData: ShoppingListDetailViewData?) {
        this.shoppingListDetailViewData = shoppingListDetailViewData
        evaluateIfCoupon()
    }

    private fun evaluateIfCoupon() {
        // A null view data and a view data without a coupon both lead to the entry state.
        if (shoppingListDetailViewData?.coupon == null) {
            showPromoCodeEntryViews()
        } else {
            showPromoCodeViews()
            binding.appliedPromoCode.text = shoppingListDetailViewData?.coupon?.code
            binding.appliedPromoCodeDescription.text = shoppingListDetailViewData?.coupon?.displayText
        }
    }

    private fun handlePromoCode() {
        binding.infoButton.setOnClickListener { v -> binding.promoInfo.toggle() }
        evaluateIfCoupon()

        // Pressing the keyboard's Done action hides the soft keyboard and then applies the coupon;
        // any other action returns false so default handling goes on.
        binding.promoCode.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ViewHelper.closeSoftInput(context)
                applyCouponToShoppingCart()
                true
            } else {
                false
            }
        }
    }

    private fun showPromoCodeEntryViews() {
        binding.promoApply.visibility = View.VISIBLE
        binding.promoCode.visibility = View.VISIBLE
        binding.cancelPromo.visibility = View.GONE
        binding.appliedPromoCode.visibility = View.GONE
        binding.appliedPromoCodeDescription.visibility = View.GONE
        // Clears any typed code each time the entry state is shown, including after a removal
        // succeeds.
        binding.promoCode.setText("")
        setFooterPromoApplyButtonClickListener()
    }

    private fun showPromoCodeViews() {
        binding.promoApply.visibility = View.GONE
        binding.promoCode.visibility = View.GONE
        binding.cancelPromo.visibility = View.VISIBLE
        binding.appliedPromoCode.visibility = View.VISIBLE
        binding.appliedPromoCodeDescription.visibility = View.VISIBLE
        // Reassigns the cancel button's listener each time the applied state is shown.
        setFooterPromoCancelButtonClickListener()
        post { // Sets the coupon texts once more on a later pass of the UI loop.
            if (shoppingListDetailViewData?.coupon != null) {
                binding.appliedPromoCode.text = shoppingListDetailViewData?.coupon?.code
                binding.appliedPromoCodeDescription.text = shoppingListDetailViewData?.coupon?.displayText
            }
        }
    }

    private fun setFooterPromoApplyButtonClickListener() {
        binding.promoApply.setOnClickListener { v -> applyCouponToShoppingCart() }
    }

    private fun applyCouponToShoppingCart() {
        // Blank input does nothing: no request is made and no progress bar appears.
        if (SCRATCHStringUtils.isNotEmpty(binding.promoCode.text.toString())) {
            binding.progressBar.visibility = View.VISIBLE
            // first() limits handling to one emitted result, and post moves that handling onto the
            // UI thread.
            shoppingListController.applyCouponToShoppingCart(binding.promoCode.text.toString()).first()
                .subscribe { _, data: CallbackResultViewData<NoResults> ->
                    post {
                        if (!data.isSuccess) {
                            Snackbar.make(binding.promoCode, data.error.localizedMessage, Snackbar.LENGTH_LONG).show()
                        } else {
                            // The field is hidden but not cleared on success, so the typed code
                            // can still be read for tracking.
                            analyticsController.trackAddCouponCode(binding.promoCode.text.toString())
                            // The applied texts come from shoppingListDetailViewData, so they keep
                            // their previous values until new data with the coupon is passed in.
                            showPromoCodeViews()
                            if(context is Activity) {
                                KeyboardUtil.hideKeyboard(context as Activity);
                            }
                        }
                        // Runs after both outcomes, so the progress bar never stays visible once a
                        // result arrives.
                        binding.progressBar.visibility = View.GONE
                    }
                }
        }
    }

    private fun setFooterPromoCancelButtonClickListener() {
        binding.cancelPromo.setOnClickListener { v ->
            binding.progressBar.visibility = View.VISIBLE
            // Sends the code as currently displayed, which evaluateIfCoupon set from coupon.code.
            shoppingListController.removeCouponFromShoppingCart(binding.appliedPromoCode.text.toString()).first()
                .subscribe { _, data ->
                    ThreadUtil.runOnUiThread {
                        binding.progressBar.visibility = View.GONE
                        if (data.isSuccess) {
                            showPromoCodeEntryViews()
                            setFooterPromoApplyButtonClickListener()
                        } else {
                            // The Snackbar is anchored to the clicked cancel button, and the panel
                            // stays in the applied state on failure.
                            Snackbar.make(v, data.error.localizedMessage, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
        }
    }
}
