/*
 * Runs the checkout summary step as the view side of CheckoutSummaryPresenter. The constructor
 * injects the presenter, controller and use case, each section view is bound to one child
 * presenter, and the activity registers as both the presenter's listener and its navigation
 * delegate. The presenter then drives the screen through the listener methods, which toggle
 * section containers, the blocking loader and error snackbars. It also uses the navigation
 * methods, which open the address, store, payment, list and dialog screens. Addresses chosen or
 * created elsewhere return through two result launchers into the shipping address child presenter,
 * and the footer button is built from the first cart value.
 */
package com.pelranex.checkout

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.AndroidScope
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.bridge.VoilaAvailabilityTypeCore
import com.pelranex.bridge.transfershoppingcarttovoila.TransferShoppingCartToVoilaSourceCore
import com.pelranex.common.analytics.Screen
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsNavigationData
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.viewdata.AddressViewData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.controller.viewdata.ThemedPopupViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityCheckoutBinding
import com.pelranex.extensions.visible
import com.pelranex.mealplanner.pantry.MealPlannerPantryItemsActivity
import com.pelranex.model.ProductBasicData
import com.pelranex.popup.CustomDialog
import com.pelranex.presenter.AnimationListener
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.checkout.CheckoutSummaryPresenter
import com.pelranex.settings.EditAddressFragment
import com.pelranex.settings.EditAddressResultContract
import com.pelranex.shoppinglist.ShoppingListDetailFragment
import com.pelranex.stores.BaseStoreLocatorActivity
import com.pelranex.usecase.voila.TransferToVoilaUseCase
import com.pelranex.util.toDialogType

/**
 * First checkout step: cart summary, store, fulfillment method, address, time slot, gift, loyalty,
 * pickup details and comment, each section bound to a child presenter of the summary presenter.
 * The footer button continues to payment.
 */
@ItchInjectable
class CheckoutActivity : BaseCheckoutActivity(false), CheckoutSummaryPresenter.Listener, CheckoutSummaryPresenter.Navigation {

    /**
     * Set by the injection in init, not by Android, and reading it before then throws because it
     * is lateinit.
     */
    lateinit var presenter: CheckoutSummaryPresenter
    lateinit var shoppingListController: ShoppingListController
    lateinit var transferToVoilaUseCase: TransferToVoilaUseCase

    /**
     * Assigned only in doSetContentView. onCreate reads its toolbar right after super.onCreate, so
     * the content view must already be set by then.
     */
    lateinit var binding: ActivityCheckoutBinding

    /**
     * Each section view is looked up on first access and then cached. None may be read before the
     * layout is in place, or the lookup finds nothing.
     */
    private val cartSummaryView: CartSummaryView by lazy { findViewById<CartSummaryView>(R.id.cartSummaryView) }
    private val chooseStoreView: ChooseStoreView by lazy { findViewById<ChooseStoreView>(R.id.chooseStoreView) }
    private val commentView: CommentView by lazy { findViewById<CommentView>(R.id.commentView) }
    private val fulfillmentMethodView: FullfillmentMethodView by lazy { findViewById<FullfillmentMethodView>(R.id.fulfillmentMethodView) }
    private val giftView: WeeklyGiftView by lazy { findViewById<WeeklyGiftView>(R.id.giftView) }
    private val pickupDetailView: PickupDetailView by lazy { findViewById<PickupDetailView>(R.id.pickupDetailView) }
    private val promoView: PromoView by lazy { findViewById<PromoView>(R.id.promoView) }
    private val shippingAddressView: ShippingAddressView by lazy { findViewById<ShippingAddressView>(R.id.shippingAddressView) }
    private val timeslotView: com.pelranex.checkout.timeslot.TimeslotView by lazy { findViewById<com.pelranex.checkout.timeslot.TimeslotView>(R.id.timeslotView) }

    /**
     * The address picked in the address list becomes the checkout's shipping address.
     */
    private val pickAddress = registerForAddress(PickAddressActivity.PICK_ADDRESS_KEY) { presenter.shippingAddressPresenter.setAddress(it) }

    /**
     * The address created on the new-address screen becomes the checkout's shipping address.
     */
    private val createAddress = registerForAddress(EditAddressFragment.CREATE_ADDRESS_KEY) { presenter.shippingAddressPresenter.setAddress(it) }

    /**
     * Injection happens in the constructor, so every lateinit dependency is ready before onCreate
     * and before the hooks that use the presenter.
     */
    init {
        AndroidScope.get().inject(this)
    }

    override fun doSetContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.title = localizedStringSource[LocalizedString.CHECKOUT]
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        // A high translationZ draws the blocking loader above other elevated views on the screen,
        // so it covers them while loading.
        binding.blockingLoading.translationZ = 9001f
        // Runs only on a fresh start. After recreation the fragment manager restores the loyalty
        // fragment itself, and replacing it again would discard that restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.loyalty_checkout_fragment_container, LoyaltyCheckoutFragmentFactory.make())
                .commit()
        }
        // A tap is handed to the footer presenter's performAction, and the activity adds no checks
        // of its own.
        inflatedCheckoutButton.setButtonOnClickListener {
            presenter.shoppingCartFooterPresenter.performAction()
        }
    }

    /**
     * Pairs each section view with its child presenter. getChildPresenterViews must list the same
     * views, so a new section belongs in both places.
     */
    override fun setChildPresenters() {
        cartSummaryView.setChildPresenter(presenter.checkoutProductAvailabilityPresenter)
        chooseStoreView.setChildPresenter(presenter.checkoutFavouriteStoreChildPresenter)
        commentView.setChildPresenter(presenter.checkoutCommentPresenter)
        fulfillmentMethodView.setChildPresenter(presenter.fulfillmentMethodsPresenter)
        giftView.setChildPresenter(presenter.weeklyGiftsPresenter)
        pickupDetailView.setChildPresenter(presenter.checkoutPickupDetailPresenter)
        shippingAddressView.setChildPresenter(presenter.shippingAddressPresenter)
        timeslotView.setChildPresenter(presenter.timeSlotsPresenter)
    }

    override fun getChildPresenterViews(): List<ChildPresenterView<*>> {
        return listOf(cartSummaryView, chooseStoreView, commentView, fulfillmentMethodView, giftView,
            pickupDetailView, shippingAddressView, timeslotView)
    }

    /**
     * Attaches the listener and the navigation delegate together and records a screen view each
     * time it runs. detachPresenterListener clears both, so the presenter keeps no reference to
     * this activity afterwards.
     */
    override fun attachPresenterListener() {
        presenter.attachListener(this)
        presenter.setNavigationDelegate(this)
        presenter.trackScreenView()
    }

    override fun detachPresenterListener() {
        presenter.detachListener()
        presenter.setNavigationDelegate(null)
    }

    override fun attachListeners() {
        super.attachListeners()
        // The footer is initialized with the first cart value only.
        subscribeOnce(shoppingListController.shoppingCart) { _, cart ->
            inflatedCheckoutButton.initialize(cart, presenter.shoppingCartFooterPresenter)
            // attachListener comes after initialize, so the button starts listening only once it
            // holds the cart and its footer presenter.
            inflatedCheckoutButton.attachListener()
            // The detail for that same cart is also read only once. On failure the promo view
            // keeps whatever it already showed.
            subscribeOnce(shoppingListController.getShoppingListDetail(cart)) { _, detail ->
                if (detail.isSuccess) {
                    promoView.setData(detail.result)
                }
            }
        }
    }

    /**
     * super runs first, so the presenter learns of the abandoned checkout only after the base
     * class has handled back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        presenter.abandonCheckout()
    }

    /**
     * A phone number route arriving here belongs to the shipping address, so it goes to that child
     * presenter.
     */
    override fun processAddPhoneNumberRoute(route: SCRATCHRoute) {
        presenter.shippingAddressPresenter.setPhoneNumber(route)
    }

    // region CheckoutSummaryPresenter.Listener

    override fun displayErrorAlert(forcedMessage: String) {
        // A forced message and a failure to start payment both appear as a long snackbar on the
        // root view.
        Snackbar.make(binding.root, forcedMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun onFailedToInitiatePayment(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The store and cart containers always share one visibility. Each lookup uses !!, so a layout
     * without these ids fails here with a NullPointerException.
     */
    override fun setStoreAndCartSectionsVisible(isVisible: Boolean) {
        findViewById<View>(R.id.chooseStoreContainer)!!.visible = isVisible
        findViewById<View>(R.id.cartSummaryContainer)!!.visible = isVisible
    }

    override fun setShippingAddressSectionVisible(isVisible: Boolean) {
        findViewById<View>(R.id.shippingAddressViewContainer)!!.visible = isVisible
    }

    override fun setTimeSlotsSectionVisible(isVisible: Boolean) {
        findViewById<View>(R.id.timeslotContainer)!!.visible = isVisible
    }

    override fun setWeeklyGiftSectionVisible(isVisible: Boolean) {
        findViewById<View>(R.id.giftContainer)!!.visible = isVisible
    }

    override fun setPickupDetailSectionVisible(isVisible: Boolean) {
        findViewById<View>(R.id.pickupDetailViewContainer)!!.visible = isVisible
    }

    /**
     * No animation is played, so a given listener is completed at once and the presenter is not
     * left waiting for it.
     */
    override fun setLoadingVisible(show: Boolean, animationListener: AnimationListener<*>?) {
        binding.blockingLoading.visible = show
        animationListener?.onCompleted()
    }

    /**
     * Opens the shipping variant of the address list, with address types shown and
     * shouldShowVoilaDialogAndBanner on. selectedAddress, which may be null, is preselected, and
     * the pick returns through pickAddress.
     */
    override fun navigateToAddressListScreen(selectedAddress: AddressViewData?) {
        pickAddress.launch(
            Henson.with(this)
                .gotoPickAddressActivity()
                .canOnlySelectAddressOutsideVoilaArea(false)
                .hideAddressType(false)
                .shouldShowVoilaDialogAndBanner(true)
                .toolbarTitle(localizedStringSource[LocalizedString.CHECKOUT_SHIPPING_ADDRESS_TITLE])
                .initialSelectedAddress(selectedAddress)
                .build()
        )
    }

    override fun navigateToAddressCreationScreen() {
        createAddress.launch(EditAddressResultContract().createIntent(this, null))
    }

    override fun navigateToAddressPhoneNumberEntry() {
        AddPhoneNumberDialogFragment.newInstance().show(supportFragmentManager, AddPhoneNumberDialogFragment::class.java.name)
    }

    /**
     * The dialog is shown only if the product list for it is built successfully. Otherwise nothing
     * appears.
     */
    override fun showTransferToVoilaDialog(nextDeliverySlot: String) {
        transferToVoilaUseCase.buildProductsListForTransferToVoilaDialog()
            .onSuccess { products ->
                showVoilaTransferDialogFragment(
                    VoilaAvailabilityTypeCore.USER_POSTAL_CODE,
                    nextDeliverySlot,
                    products,
                    TransferShoppingCartToVoilaSourceCore.CART
                )
            }
    }

    // endregion

    // region CheckoutSummaryPresenter.Navigation

    override fun navigateToNearestStoreList() {
        startActivity(Henson.with(this).gotoNearestStoresForDeliveryActivity().build())
    }

    /**
     * Opens the store locator in selection mode, tagged as coming from the checkout module.
     */
    override fun navigateToStoreLocatorCore() {
        startActivity(
            Henson.with(this).gotoStoreLocatorActivity()
                .fromModule(BaseStoreLocatorActivity.Module.CHECKOUT)
                .storeSelectionMode(true).build()
        )
    }

    override fun navigateToCheckoutPayment() {
        // Payment is a separate activity started without extras, and this screen stays on the back
        // stack beneath it.
        startActivity(Henson.with(this).gotoPaymentActivity().build())
    }

    override fun exitCheckout() {
        // Leaving checkout means going to the main activity through the base class.
        gotoMainActivity()
    }

    override fun displayDialog(popup: ThemedPopupViewData) {
        // The dismiss action only closes the dialog, and the presenter hears nothing back.
        CustomDialog(this).apply {
            show(popup, dismissAction = { dismiss() })
        }
    }

    override fun displayChangeStoreDialog(
        listener: CheckoutSummaryPresenter.ChangeStoreConfirmationDialogListener,
        changeStorePopupViewData: ThemedPopupViewData
    ) {
        // Either button only closes the dialog. The listener is told through postDismissCallback,
        // so it runs after the dialog has closed, whichever way that happened.
        CustomDialog(this).apply {
            show(changeStorePopupViewData, primaryAction = { dismiss() }, dismissAction = { dismiss() }, postDismissCallback = {
                listener.changeStoreConfirmationDialogDismissed()
            })
        }
    }

    override fun displayMinimumAmountNotReachedDialog(
        listener: CheckoutSummaryPresenter.MinimumAmountNotReachedDialogListener,
        popupViewData: ThemedPopupViewData
    ) {
        // Follows the same pattern with a dismiss action only: the listener hears of the dismissal
        // once the dialog has closed.
        CustomDialog(this).apply {
            show(popupViewData, dismissAction = { dismiss() }, postDismissCallback = {
                listener.minimumAmountNotReachedDialogDismissed()
            })
        }
    }

    /**
     * Shows the list as a fragment pushed inside this activity, carrying its id, name and item
     * count.
     */
    override fun navigateToShoppingList(shoppingListViewData: ShoppingListViewData) {
        pushFragment(ShoppingListDetailFragment.newInstance(
            ShoppingListDetailNavigationData(
                shoppingListViewData.listId,
                shoppingListViewData.name,
                shoppingListViewData.itemCount
            )
        ))
    }

    override fun navigateToCommonPantryItems(route: SCRATCHRoute) {
        // Launched with startForResult, so a result from the pantry items screen is handled by
        // that launcher. The navigation data is parsed from the route's params.
        startForResult.launch(
            MealPlannerPantryItemsActivity.intent(this, MealPlannerPantryItemsNavigationData.fromRouteParams(route.params))
        )
    }

    override fun navigateToCart() {
        navigateToShoppingCart(CartNavigationData())
    }

    override fun navigateToVoilaTransfer(
        availability: VoilaAvailabilityTypeCore,
        shippingAddressPostalCode: String,
        products: List<ProductBasicData>
    ) {
        // Uses the same transfer dialog as showTransferToVoilaDialog, with CART as the source.
        showVoilaTransferDialogFragment(availability, shippingAddressPostalCode, products, TransferShoppingCartToVoilaSourceCore.CART)
    }

    override fun navigateToVoilaDialog(availability: VoilaAvailabilityTypeCore) {
        // The dialog type is mapped from availability, and the origin is recorded as
        // Screen.CheckoutShipment.
        navigateToVoilaDialog(VoilaDialogNavigationData(
            type = availability.toDialogType(),
            postalCode = "",
            originScreen = Screen.CheckoutShipment
        ))
    }

    // endregion
}
