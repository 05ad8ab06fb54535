/*
 * Shows the store chosen for checkout by toggling visibility among four states: loading
 * placeholder, store details, error with retry, and a no-store prompt. The presenter is wired the
 * same way as the other child views: set it first, then attach and detach the listener. The
 * presenter also sets whether editing and calling are enabled. Those setters install fresh click
 * listeners that capture the flag. The last store passed to updateFavouriteStore is kept so that
 * the phone action can hand it back to the presenter.
 */
package com.pelranex.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelranex.controller.viewdata.StoreSummaryViewData
import com.pelranex.databinding.ViewChooseStoreBinding
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.checkout.favouritestore.CheckoutFavouriteStoreChildPresenter

class ChooseStoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CheckoutFavouriteStoreChildPresenter.Listener,
    ChildPresenterView<CheckoutFavouriteStoreChildPresenter> {

    private var presenter: CheckoutFavouriteStoreChildPresenter? = null
    /**
     * Null until the first updateFavouriteStore call, so phone clicks do nothing before then.
     */
    private var storeSummaryViewData: StoreSummaryViewData? = null

    private val binding = ViewChooseStoreBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun setChildPresenter(childPresenter: CheckoutFavouriteStoreChildPresenter) {
        presenter = childPresenter
    }

    override fun attachListener() {
        presenter?.attachListener(this)
    }

    override fun detachListener() {
        presenter?.detachListener()
    }

    override fun showPlaceholder() {
        // Leaves the no-store views and the change button untouched.
        hideStoreContentViews()
        binding.placeholderLoading.visibility = View.VISIBLE
    }

    private fun hideStoreContentViews() {
        binding.separator.visibility = View.GONE
        binding.phoneNumber.visibility = View.GONE
        binding.actionPhone.visibility = View.GONE
        binding.storeName.visibility = View.GONE
        binding.storeAddress.visibility = View.GONE
        binding.errorMessage.visibility = View.GONE
        binding.retryButton.visibility = View.GONE
    }

    override fun updateFavouriteStore(storeSummaryViewData: StoreSummaryViewData) {
        // Re-shows the store detail views and hides the placeholder before they are filled.
        hidePlaceholder()
        binding.phoneNumber.text = storeSummaryViewData.phoneNumber
        binding.storeName.text = storeSummaryViewData.displayName
        // Address and postal code/province are joined with a single space.
        binding.storeAddress.text = storeSummaryViewData.address + " " + storeSummaryViewData.postalCodeAndProvince
        this.storeSummaryViewData = storeSummaryViewData
        binding.errorMessage.visibility = View.GONE
        binding.retryButton.visibility = View.GONE
        binding.noStoreButton.visibility = View.GONE
        binding.noStoreDescription.visibility = View.GONE
    }

    override fun displayErrorUi(message: String) {
        // Store content and the placeholder keep their current visibility; the error is shown on
        // top of them.
        binding.errorMessage.visibility = View.VISIBLE
        binding.errorMessage.text = message
        binding.retryButton.visibility = View.VISIBLE
        // Replaces any earlier listener, and the presenter is read at click time, not at setup.
        binding.retryButton.setOnClickListener {
            presenter?.retry()
        }
    }

    override fun setEditEnabled(enabled: Boolean) {
        // A disabled button is dimmed to 0.3 alpha but stays clickable; the captured flag turns
        // the click into a no-op.
        binding.changeButton.alpha = if (enabled) 1.0f else 0.3f
        binding.changeButton.setOnClickListener {
            if (enabled) {
                presenter?.requestChangeStore()
            }
        }
    }

    override fun setPhoneEnabled(enabled: Boolean) {
        binding.actionPhone.alpha = if (enabled) 1.0f else 0.3f
        binding.actionPhone.setOnClickListener { doPhoneClick(enabled) }
        // Touches on the number are forwarded to the phone action, so tapping the number behaves
        // like tapping the icon, enabled check included.
        binding.phoneNumber.setOnTouchListener { _, event -> binding.actionPhone.dispatchTouchEvent(event) }
    }

    override fun displayChooseStoreUi(message: String) {
        // The placeholder is not hidden here.
        hideStoreContentViews()
        binding.noStoreButton.visibility = View.VISIBLE
        binding.noStoreDescription.visibility = View.VISIBLE
        binding.noStoreDescription.text = message
        binding.noStoreButton.setOnClickListener { presenter?.requestChangeStore() }
    }

    override fun setEditVisible(visible: Boolean) {
        // Visibility is independent of the enabled state set by setEditEnabled.
        binding.changeButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun doPhoneClick(enabled: Boolean) {
        if (enabled) {
            storeSummaryViewData?.let { presenter?.call(it) }
        }
    }

    override fun hidePlaceholder() {
        // Does not restore the error or retry views, which stay hidden after a placeholder.
        binding.separator.visibility = View.VISIBLE
        binding.phoneNumber.visibility = View.VISIBLE
        binding.actionPhone.visibility = View.VISIBLE
        binding.storeName.visibility = View.VISIBLE
        binding.storeAddress.visibility = View.VISIBLE
        binding.placeholderLoading.visibility = View.GONE
    }
}
