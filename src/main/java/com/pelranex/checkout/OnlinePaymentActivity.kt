/*
 * Runs the online payment step as the view side of CheckoutOnlinePaymentPresenter. The checkout
 * context arrives as the paymentContext extra and configures the presenter, three section views
 * are bound to its child presenters, and the activity registers as its listener. The presenter
 * then calls back to show dialogs, errors and the loader, and to open the address screens or the
 * order confirmation. Addresses chosen or created elsewhere return through two launchers into the
 * billing address child presenter, and a footer tap asks the presenter to fetch the billing
 * address and continue payment.
 */
package com.pelranex.checkout

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.f2prateek.dart.InjectExtra
import com.pelranex.AndroidScope
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.viewdata.AddressViewData
import com.pelranex.controller.viewdata.ThemedPopupViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityOnlinePaymentBinding
import com.pelranex.extensions.visible
import com.pelranex.popup.CustomDialog
import com.pelranex.presenter.AnimationListener
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.DialogListenerWithDismissAction
import com.pelranex.presenter.onlinepayment.CheckoutOnlinePaymentPresenter
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData
import com.pelranex.presenter.review.CheckoutContext
import com.pelranex.settings.EditAddressFragment
import com.pelranex.settings.EditAddressResultContract

/**
 * Online payment step, opened from the review with the checkout context: billing address, saved
 * cards or a new card, then the footer button pays and the order confirmation follows.
 */
@ItchInjectable
class OnlinePaymentActivity : BaseCheckoutActivity(false), CheckoutOnlinePaymentPresenter.Listener {

    /**
     * Filled from the intent extra by the ExtraInjector object, which throws if the extra is
     * missing. onCreate reads it, so that injection must have run by then.
     */
    @InjectExtra
    lateinit var paymentContext: CheckoutContext

    lateinit var presenter: CheckoutOnlinePaymentPresenter
    lateinit var shoppingListController: ShoppingListController

    lateinit var binding: ActivityOnlinePaymentBinding

    private val billingAddressView: BillingAddressView by lazy { findViewById<BillingAddressView>(R.id.billingAddressView) }
    private val paymentWallet: PaymentWalletView by lazy { findViewById<PaymentWalletView>(R.id.paymentWallet) }
    private val newCardView: PaymentNewCardView by lazy { findViewById<PaymentNewCardView>(R.id.newCardView) }

    /**
     * The address picked in the address list becomes the billing address.
     */
    private val pickAddress = registerForAddress(PickAddressActivity.PICK_ADDRESS_KEY) { presenter.billingAddressChildPresenter.setAddress(it) }

    /**
     * The address created on the new-address screen becomes the billing address.
     */
    private val createAddress = registerForAddress(EditAddressFragment.CREATE_ADDRESS_KEY) { presenter.billingAddressChildPresenter.setAddress(it) }

    init {
        AndroidScope.get().inject(this)
    }

    override fun doSetContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_payment)
    }

    /**
     * The presenter is configured with the context the review handed on before any listener is
     * attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.configure(paymentContext)
        setSupportActionBar(binding.paymentToolbar)
        supportActionBar?.let {
            it.title = localizedStringSource[LocalizedString.CHECKOUT_ONLINE_PAYMENT_TITLE]
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        // Raises the blocking loader above other elevated views so it covers them.
        binding.blockingLoading.translationZ = 9001f
        // Unlike the checkout step, a tap goes straight to the payment presenter, which fetches
        // the billing address before continuing.
        inflatedCheckoutButton.setButtonOnClickListener {
            presenter.fetchBillingAddressAndContinuePayment()
        }
    }

    /**
     * Each of the three sections gets its own child presenter, and getChildPresenterViews lists
     * the same three views.
     */
    override fun setChildPresenters() {
        billingAddressView.setChildPresenter(presenter.billingAddressChildPresenter)
        paymentWallet.setChildPresenter(presenter.walletPresenter)
        newCardView.setChildPresenter(presenter.checkoutPaymentNewCardPresenter)
    }

    override fun getChildPresenterViews(): List<ChildPresenterView<*>> {
        return listOf(billingAddressView, paymentWallet, newCardView)
    }

    /**
     * Only the listener is attached here, so every navigation call, such as the one to order
     * confirmation, arrives through Listener methods.
     */
    override fun attachPresenterListener() {
        presenter.attachListener(this)
        presenter.trackScreenView()
    }

    override fun detachPresenterListener() {
        presenter.detachListener()
    }

    override fun attachListeners() {
        super.attachListeners()
        // The footer button is set up from the first cart value only, and later cart changes do
        // not reinitialize it.
        subscribeOnce(shoppingListController.shoppingCart) { _, cart ->
            inflatedCheckoutButton.initialize(cart, presenter.shoppingCartFooterPresenter)
            inflatedCheckoutButton.attachListener()
        }
    }

    /**
     * The presenter hears of the back press after the base class has handled it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        presenter.backPressed()
    }

    /**
     * Phone number routes on this screen belong to the billing address.
     */
    override fun processAddPhoneNumberRoute(route: SCRATCHRoute) {
        presenter.billingAddressChildPresenter.setPhoneNumber(route)
    }

    /**
     * The order view data travels as an extra in the confirmation screen's intent.
     */
    override fun navigateToOrderConfirmation(orderConfirmationViewData: OrderConfirmationViewData) {
        startActivity(Henson.with(this).gotoConfirmationActivity().order(orderConfirmationViewData).build())
    }

    override fun displayCriticalErrorDialog(
        themedPopupViewData: ThemedPopupViewData,
        dismissAction: DialogListenerWithDismissAction<CheckoutOnlinePaymentPresenter>
    ) {
        // Closing a critical error dialog hands control to the presenter's dismiss action.
        CustomDialog(this).show(themedPopupViewData, dismissAction = { dismissAction.onDismissAction() })
    }

    override fun exitCheckout() {
        gotoMainActivity()
    }

    override fun displayErrorAlert(errorMessage: String) {
        Snackbar.make(binding.root, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun displayCreditCardValidationFailedDialog(viewData: ThemedPopupViewData) {
        CustomDialog(this).apply {
            show(viewData, dismissAction = { dismiss() })
        }
    }

    override fun displayFirstCreditCardPayment(
        themedPopupViewData: ThemedPopupViewData,
        dismissAction: DialogListenerWithDismissAction<CheckoutOnlinePaymentPresenter>
    ) {
        // Only the primary action is wired. It closes the dialog and then runs the presenter's
        // dismiss action, in that order.
        CustomDialog(this).apply {
            show(themedPopupViewData, primaryAction = {
                dismiss()
                dismissAction.onDismissAction()
            })
        }
    }

    /**
     * This is the same plain notice as the card validation dialog, and the presenter hears nothing
     * when it closes.
     */
    override fun displayTimeSlotExpiredDialog(viewData: ThemedPopupViewData) {
        CustomDialog(this).apply {
            show(viewData, dismissAction = { dismiss() })
        }
    }

    /**
     * No animation is played, so the listener is completed at once.
     */
    override fun setLoadingVisible(show: Boolean, animationListener: AnimationListener<*>?) {
        binding.blockingLoading.visible = show
        animationListener?.onCompleted()
    }

    /**
     * Opens the billing variant of the address list, with address types hidden and
     * shouldShowVoilaDialogAndBanner off. It uses the billing title, and the pick returns through
     * pickAddress into the billing presenter.
     */
    override fun navigateToAddressListScreen(selectedAddress: AddressViewData?) {
        pickAddress.launch(
            Henson.with(this)
                .gotoPickAddressActivity()
                .canOnlySelectAddressOutsideVoilaArea(false)
                .hideAddressType(true)
                .shouldShowVoilaDialogAndBanner(false)
                .toolbarTitle(localizedStringSource[LocalizedString.CHECKOUT_BILLING_ADDRESS_TITLE])
                .initialSelectedAddress(selectedAddress)
                .build()
        )
    }

    override fun navigateToAddressCreationScreen() {
        createAddress.launch(EditAddressResultContract().createIntent(this, null))
    }

    override fun navigateToAddressPhoneNumberEntry() {
        // The dialog is tagged with its class name in the fragment manager.
        AddPhoneNumberDialogFragment.newInstance().show(supportFragmentManager, AddPhoneNumberDialogFragment::class.java.name)
    }

    /**
     * The billing address does not lead to a transfer to Voila.
     */
    override fun showTransferToVoilaDialog(nextDeliverySlot: String) {
    }
}
