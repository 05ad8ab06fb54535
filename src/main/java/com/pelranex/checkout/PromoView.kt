/*
 * Shows a cart promo code card with two modes: an entry mode with a code field and apply button,
 * and an applied mode with the code, its description and a cancel button. setData chooses the mode
 * from whether the data has a coupon. Applying, through the button or the keyboard's Done action,
 * sends the typed code to the shopping list controller. Cancelling removes the shown code. Each
 * request takes only its first result on the UI thread, switches the mode on success or shows a
 * Snackbar on failure, and is held by one subscription manager that is cancelled on detach.
 */
package com.pelranex.checkout

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.Snackbar
import com.mikepenz.materialize.util.KeyboardUtil
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.SCRATCHStringUtils
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.pelranex.AndroidScope
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.databinding.ViewCartPromoBinding

@ItchInjectable
class PromoView : ConstraintLayout {
    /**
     * Both controllers are filled by the injection in the constructor; reading either one before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var shoppingListController: ShoppingListController
    lateinit var analyticsController: AnalyticsController
    /**
     * Holds every apply and remove subscription so that detaching cancels any pending result
     * before it can touch the views.
     */
    private var subscriptionManager = SCRATCHSubscriptionManager()

    /**
     * The last value given to setData, read by showPromoCodeViews to fill the applied coupon's
     * code and description.
     */
    private var shoppingListDetailViewData: ShoppingListDetailViewData? = null

    private val binding: ViewCartPromoBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        // Attaching to this makes the inflated layout a child of the view, so the binding's views
        // are laid out inside it.
        binding = ViewCartPromoBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs after inflation, so the binding exists before any injected member could use it.
        AndroidScope.get().inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Set again on every attach, and each call replaces the previous listener.
        binding.infoButton.setOnClickListener {
            binding.promoInfo.toggle()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptionManager.cancel()
    }

    fun setData(shoppingListDetailViewData: ShoppingListDetailViewData) {
        this.shoppingListDetailViewData = shoppingListDetailViewData
        visibility = VISIBLE

        // A null coupon leads to entry mode; any coupon leads to applied mode.
        if (shoppingListDetailViewData.coupon == null) {
            showPromoCodeEntryViews()
        } else {
            showPromoCodeViews()
        }
        // Returning false leaves the Done action unconsumed, so the keyboard's default handling
        // still runs after the apply request.
        binding.promoCode.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                applyCouponToShoppingCart()
            }
            false
        }
    }

    private fun applyCouponToShoppingCart() {
        // With an empty field the call does nothing, and no spinner or request is started.
        if (SCRATCHStringUtils.isNotEmpty(binding.promoCode.text.toString())) {
            // Show loading indicator
            binding.progressBar.visibility = VISIBLE
            // The code is captured before the request, so the applied label shows what was sent
            // even if the field is edited meanwhile.
            val code = binding.promoCode.text.toString()

            subscriptionManager.add(
                shoppingListController
                    .applyCouponToShoppingCart(code)
                    .first()
                    .observeOn(UiThreadDispatchQueue.newInstance())
                    .subscribe { _, data ->
                        if (!data.isSuccess) {
                            // The error's localized message is shown, or an empty text when that
                            // message is null.
                            val msg = data.error.localizedMessage.orEmpty()
                            Snackbar.make(binding.promoCode, msg, Snackbar.LENGTH_LONG).show()
                        } else {
                            // The field is read again at callback time, not taken from code.
                            analyticsController.trackAddCouponCode(binding.promoCode.text.toString())
                            showPromoCodeViews()
                            binding.appliedPromoCode.text = code
                            setPromoCancelButtonClickListener()
                            // Dismiss keyboard if this view is tied back to an Activity
                            val context = context
                            // The keyboard is hidden only when the view's context is itself an
                            // Activity.
                            if (context is Activity) {
                                KeyboardUtil.hideKeyboard(context)
                            }
                        }
                        // Hide loading indicator
                        binding.progressBar.visibility = GONE
                    },
            )
        }
    }

    /**
     * Entry mode, used when there is no coupon or after a successful removal.
     */
    private fun showPromoCodeEntryViews() {
        // Views visibility
        binding.promoApply.visibility = VISIBLE
        binding.promoCode.visibility = VISIBLE
        binding.cancelPromo.visibility = GONE
        binding.appliedPromoCode.visibility = GONE
        binding.appliedPromoCodeDescription.visibility = GONE
        // Behaviors
        setPromoApplyButtonClickListener()
    }

    private fun setPromoApplyButtonClickListener() {
        binding.promoApply.setOnClickListener { applyCouponToShoppingCart() }
    }

    private fun setPromoCancelButtonClickListener() {
        binding.cancelPromo.setOnClickListener { view: View ->
            // Show loading indicator while waiting on the remove coupon result
            binding.progressBar.visibility = VISIBLE
            subscriptionManager.add(
                shoppingListController
                    .removeCouponFromShoppingCart(binding.appliedPromoCode.text.toString())
                    .first()
                    .observeOn(UiThreadDispatchQueue.newInstance())
                    .subscribe { _, data ->
                        // Hide loading indicator
                        binding.progressBar.visibility = GONE
                        // On success the view returns to entry mode; on failure it stays in
                        // applied mode.
                        if (data.isSuccess) {
                            showPromoCodeEntryViews()
                            setPromoApplyButtonClickListener()
                        } else {
                            val msg = data.error.localizedMessage.orEmpty()
                            // The Snackbar is anchored on the tapped cancel button.
                            Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show()
                        }
                    },
            )
        }
    }

    /**
     * Applied mode; this also wires the cancel button, so the apply callback's later wiring call
     * replaces it with an equal listener.
     */
    private fun showPromoCodeViews() {
        // Views visibility
        binding.promoApply.visibility = GONE
        binding.promoCode.visibility = GONE
        binding.cancelPromo.visibility = VISIBLE

        binding.appliedPromoCode.visibility = VISIBLE
        binding.appliedPromoCodeDescription.visibility = VISIBLE
        // Behaviors
        setPromoCancelButtonClickListener()
        // On success after an apply, this still shows the coupon passed to setData, which may be
        // null or an older one; the apply callback then sets the applied code to the one sent,
        // while the description can keep stale or default text until setData is called again.
        shoppingListDetailViewData?.coupon?.let {
            binding.appliedPromoCode.text = it.code
            binding.appliedPromoCodeDescription.text = it.displayText
        }
    }
}
