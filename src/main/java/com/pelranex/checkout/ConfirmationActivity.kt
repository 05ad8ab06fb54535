/*
 * Shows the checkout confirmation screen for an order passed in as an intent extra, driving its
 * content through CheckoutReceiptPresenter. Injection happens in the constructor, so presenter is
 * set before onCreate, which configures it with order, labels the end button and picks a modal
 * tablet layout or a toolbar phone layout. The presenter calls back through the Listener methods
 * to fill the success and information views or to leave checkout, and both the end button and back
 * press route to presenter.done().
 */
package com.pelranex.checkout

import android.content.res.Configuration
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import com.f2prateek.dart.InjectExtra
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityConfirmationBinding
import com.pelranex.presenter.BasePresenterActivity
import com.pelranex.presenter.receipt.CheckoutReceiptPresenter
import com.pelranex.presenter.receipt.viewData.CheckoutReceiptViewData
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData
import com.pelranex.shared.DeviceUtil
import com.pelranex.shared.ModalActivityHelper
import com.pelranex.shared.TintHelper
import javax.inject.Inject

@ItchInjectable
class ConfirmationActivity : BasePresenterActivity(), CheckoutReceiptPresenter.Listener {
    @Inject
    lateinit var presenter: CheckoutReceiptPresenter
    @InjectExtra
    lateinit var order: OrderConfirmationViewData
    lateinit var binding: ActivityConfirmationBinding

    init {
        // Runs at construction, before any lifecycle callback, so the lateinit presenter is ready
        // when onCreate uses it.
        AndroidScope.get().inject(this)
    }

    override fun doSetContentView() {
        binding = DataBindingUtil.setContentView<ActivityConfirmationBinding>(this,
                R.layout.activity_confirmation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is read only after this call returns, so doSetContentView must have assigned it
        // by then or the lateinit access throws.
        super.onCreate(savedInstanceState)
        presenter.configure(order)
        binding.endButton.text = localizedStringSource[
                LocalizedString.CHECKOUT_RECEIPT_FOOTER_TITLE]


        binding.endButton.setOnClickListener { onBackPressed() }

        // Wide tablets show the screen as a modal with an overlay; every other device gets the
        // toolbar instead.
        if (DeviceUtil.isTabletWide(this)) {
            ModalActivityHelper.createModalTransition(window, false)
            ModalActivityHelper.setModalDimensions(this, binding.modalRoot, true)
            ModalActivityHelper.prepareOverlay(binding.overlay, this)
        } else {
            setupToolbar()
        }
    }

    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        super.setupSystemBars(windowInsetsController)
        windowInsetsController.setAppearanceLightNavigationBars(false)
    }

    override val navigationBarColor: Int
        get() = R.color.primary

    override fun attachPresenterListener() {
        presenter.attachListener(this)
        // Tracking is tied to attachment, so a screen view is recorded each time the listener is
        // attached.
        presenter.trackScreenView()
    }

    override fun detachPresenterListener() {
        presenter.detachListener()
    }

    /**
     * super is not called here; the overlay fades out over 100 ms and exiting is left to
     * presenter.done().
     */
    override fun onBackPressed() {
        binding.overlay?.animate()?.alpha(0F)?.setDuration(100)?.start()
        presenter.done()
    }

    override fun displayReceiptViewData(data: CheckoutReceiptViewData) {
        binding.confirmationContent.successView.displaySuccessMessage(
            data.receiptSuccessItemViewData, localizedStringSource[
                LocalizedString.CHECKOUT_RECEIPT_SUCCESS_TITLE])
        binding.confirmationContent.informationView.displayReceiptInformations(
                data.receiptInformationItemViewData,
                localizedStringSource[LocalizedString.CHECKOUT_RECEIPT_INFORMATION_TITLE])
    }

    override fun exitCheckout() {
        gotoMainActivity()
    }

    private fun setupToolbar() {
        this.setSupportActionBar(binding.confirmationToolbar)
        val actionBar = this.supportActionBar
        actionBar?.run {
            setTitle(localizedStringSource[LocalizedString.CHECKOUT_PAYMENT_CONFIRMATION_TITLE])
            setHomeAsUpIndicator(TintHelper.createDrawable(R.color.toolbarText, R.drawable.ic_close_white_24dp, this@ConfirmationActivity))
            setDisplayShowHomeEnabled(true)
        }
        // Tapping the toolbar smooth-scrolls the confirmation content back to the top.
        binding.confirmationToolbar?.setOnClickListener {
            binding.confirmationContent.scrollView.smoothScrollTo(0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Modal dimensions are recomputed only on wide tablets, matching the branch taken in
        // onCreate.
        if (DeviceUtil.isTabletWide(this)) {
            ModalActivityHelper.setModalDimensions(this, binding.modalRoot)
        }
    }
}
