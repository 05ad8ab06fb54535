/*
 * Shows a "clear cart" button whose label tracks the number of items in the shopping cart and
 * which empties the cart after the user confirms. The view injects its collaborators when it is
 * built. initialize stores the list data and loading listener, then subscribes to the controller's
 * cart state. The subscription token is cancelled on detach and renewed on re-attach. Confirming
 * the dialog raises blocking loading, deletes all products and lowers the loading state once the
 * deletion settles.
 */
package com.pelranex.shoppinglist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ItemCartClearAllButtonContentBinding
import com.pelranex.popup.CustomDialog
import com.pelranex.service.AnalyticsService

@ItchInjectable
class ClearCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Filled by the inject call in init. Reading any of these three before that throws, because
     * they are lateinit.
     */
    internal lateinit var shoppingListController: ShoppingListController
    internal lateinit var analyticsService: AnalyticsService
    internal lateinit var localizedStringSource: LocalizedStringSource

    private val binding: ItemCartClearAllButtonContentBinding
    /**
     * Both stay null until initialize runs. Later steps use them through safe calls, so no crash
     * occurs before then.
     */
    private var shoppingListDetailViewData: ShoppingListDetailViewData? = null
    private var blockingLoadingListener: BlockingLoadingListener? = null
    /**
     * Token for the cart-state subscription. It is null before the first setup and cancelled on
     * detach. onAttachedToWindow uses its cancelled flag to decide whether to subscribe again.
     */
    private var cartStateToken: SCRATCHObservable.Token? = null

    init {
        binding = ItemCartClearAllButtonContentBinding.inflate(LayoutInflater.from(context), this, true)
        // Injection runs after inflation, inside the constructor, so the controller is ready
        // before any initialize call.
        AndroidScope.get().inject(this)
    }

    fun initialize(
        shoppingListDetailViewData: ShoppingListDetailViewData,
        blockingLoadingListener: BlockingLoadingListener
    ) {
        this.shoppingListDetailViewData = shoppingListDetailViewData
        this.blockingLoadingListener = blockingLoadingListener
        // The click listener and the subscription both depend on the controller, so callers must
        // call initialize before the button can do anything.
        setupClearAllButton()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A button detached and attached again (e.g. the list footer scrolled back into view)
        // follows the cart state again.
        if (cartStateToken?.isCancelled == true) {
            setupClearAllButton()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The controller outlives the screen; cancelling lets it drop this view and its context.
        cartStateToken?.cancel()
    }

    private fun setupClearAllButton() {
        // The title follows every cart state change on the UI thread; a failed state falls back to
        // the plain title. A new initialize replaces the earlier subscription.
        cartStateToken?.cancel()
        cartStateToken = shoppingListController.getShoppingCartState()
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe { _, event ->
                if (event.isSuccess) {
                    event.data?.let {
                        // For example, 3 items in the cart gives the counted title with 3, while 0
                        // items gives the plain title. A successful event with null data leaves
                        // the title unchanged.
                        updateClearAllButtonTitle(it.itemCount())
                    }
                } else if (event.hasErrors()) {
                    updateClearAllButtonTitle(0)
                }
            }

        binding.clearAllButton.setOnClickListener {
            showClearAllConfirmation()
        }
    }

    private fun updateClearAllButtonTitle(productsCount: Int) {
        // Only a strictly positive count uses the counted string; zero or negative counts show the
        // plain clear-cart text.
        binding.text.text = if (productsCount > 0) {
            localizedStringSource.get(LocalizedString.CLEAR_CART_BUTTON_TITLE, productsCount)
        } else {
            localizedStringSource.get(LocalizedString.CLEAR_CART)
        }
    }

    private fun showClearAllConfirmation() {
        val data = shoppingListController.buildClearAllCartConfirmationData()
        val customDialog = CustomDialog(context, R.style.ShortFadeAnimationCustomDialog)
        // Confirm clears the cart and dismisses the dialog. The same cancel lambda fills both
        // remaining callbacks, so either one only dismisses.
        customDialog.show(data, onConfirm(customDialog), onCancel(customDialog), onCancel(customDialog))
    }

    private fun onConfirm(customDialog: CustomDialog): () -> Unit {
        return {
            // clearAllProducts only schedules the work, so the dismiss on the next line runs
            // before the deletion starts.
            clearAllProducts()
            customDialog.dismiss()
        }
    }

    private fun onCancel(customDialog: CustomDialog): () -> Unit {
        return {
            customDialog.dismiss()
        }
    }

    // Runs after a short delay so the confirmation dialog can close first
    private fun clearAllProducts() {
        ThreadUtil.runOnUiThread(
            Runnable {
                blockingLoadingListener?.setBlockingLoading(true)
                // Passes whatever view data initialize stored, or null if initialize never ran.
                shoppingListController.deleteAllProducts(shoppingListDetailViewData)
                    .onError { error ->
                        Snackbar.make(this, error.message, Snackbar.LENGTH_LONG).show()
                    }
                    .onSettled {
                        // onSettled runs after success or error. Posting the reset to the view's
                        // queue turns blocking loading off on the UI thread in both cases.
                        post {
                            blockingLoadingListener?.setBlockingLoading(false)
                        }
                    }
            },
            100
        )
    }
}
