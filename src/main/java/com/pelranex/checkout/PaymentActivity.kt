/*
 * Hosts the checkout payment step. It wires three child views (disclaimer, payment types and
 * payment methods) to sub-presenters of a CheckoutPaymentPresenter, and implements that
 * presenter's Listener so the presenter can drive visibility, loading, errors and navigation.
 * Dependencies are injected at construction, so they exist before any lifecycle callback runs. The
 * footer checkout button forwards its clicks to the footer presenter and is initialised once the
 * shopping cart emits. Whenever new content appears, either through a layout transition or through
 * the payment method section, the scroll view scrolls to the bottom.
 */
package com.pelranex.checkout

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.AndroidScope
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.controller.ShoppingListController
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityPaymentBinding
import com.pelranex.extensions.visible
import com.pelranex.presenter.AnimationListener
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.payment.CheckoutPaymentPresenter
import com.pelranex.presenter.review.CheckoutContext

@ItchInjectable
class PaymentActivity : BaseCheckoutActivity(false), CheckoutPaymentPresenter.Listener {

    /**
     * Set by the injection in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CheckoutPaymentPresenter
    lateinit var shoppingListController: ShoppingListController

    /**
     * Assigned in doSetContentView; every binding access below relies on that having run first.
     */
    lateinit var binding: ActivityPaymentBinding

    /**
     * These lazy lookups resolve on first access, which must come after the layout has been set,
     * and then keep the same view for the life of the activity.
     */
    private val paymentDisclaimerView: PaymentDisclaimerView by lazy {
        findViewById<PaymentDisclaimerView>(R.id.paymentDisclaimerView)
    }

    private val paymentTypeOptions: PaymentTypeView by lazy {
        findViewById<PaymentTypeView>(R.id.paymentTypeOptions)
    }

    private val paymentMethodOptions: PaymentMethodView by lazy {
        findViewById<PaymentMethodView>(R.id.paymentMethodOptions)
    }

    private val paymentMethodContainer: View by lazy {
        findViewById<View>(R.id.paymentMethodContainer)
    }

    private val afterModalitiesContent: View by lazy {
        findViewById<View>(R.id.afterModalitiesContent)
    }
    /**
     * Mirrors the last value passed to setModalitiesCheckedSectionVisible; onResume uses it to
     * restore the acceptance state.
     */
    private var modalitiesAccepted = false

    init {
        // Injecting in init rather than in onCreate means presenter and shoppingListController are
        // already set when the constructor returns.
        AndroidScope.get().inject(this)
    }

    override fun doSetContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        // The button is only given its cart and presenter later, in setupFooterPresenter.
        inflatedCheckoutButton.setButtonOnClickListener {
            presenter.shoppingCartFooterPresenter.performAction()
        }
        // Keeps the blocking loader above every other view
        binding.blockingLoading.translationZ = 9001f

        // When any layout transition in the scroll content ends, the view scrolls to the bottom so
        // the newly shown content is visible.
        binding.paymentContent.scrollViewContent.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
            }

            override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
                // Posting defers the scroll until after the pending layout pass, so fullScroll
                // sees the new content height.
                binding.paymentContent.scrollView.post {
                    binding.paymentContent.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                }
            }
        })
    }

    override fun attachPresenterListener() {
        presenter.attachListener(this)
        // The screen view is tracked every time the listener is attached, not only on first
        // creation.
        presenter.trackScreenView()
    }

    override fun detachPresenterListener() {
        presenter.detachListener()
    }

    override fun getChildPresenterViews(): List<ChildPresenterView<*>> {
        // These are the same three views that setChildPresenters wires to their presenters.
        return listOf(paymentDisclaimerView, paymentTypeOptions, paymentMethodOptions)
    }

    override fun attachListeners() {
        super.attachListeners()
        setupFooterPresenter()
    }

    override fun onResume() {
        super.onResume()
        // When acceptance had been recorded, the toggle is sent to the disclaimer presenter again,
        // and then the checkbox is set from modalitiesAccepted as it stands after that call.
        if (modalitiesAccepted) {
            presenter.checkoutPaymentDisclaimerPresenter.toggleModalitiesAcceptance()
        }
        paymentDisclaimerView.setModalitiesChecked(modalitiesAccepted)
    }

    override fun setChildPresenters() {
        paymentTypeOptions.setChildPresenter(presenter.paymentTypesPresenter)
        paymentMethodOptions.setChildPresenter(presenter.paymentMethodsPresenter)
        paymentDisclaimerView.setChildPresenter(presenter.checkoutPaymentDisclaimerPresenter)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.paymentToolbar)
        supportActionBar?.let {
            // The title comes from the localized string source rather than from a resource.
            it.title = localizedStringSource[LocalizedString.CHECKOUT_PAYMENT_TITLE]
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupFooterPresenter() {
        // Only the first cart emission is used; a null cart makes the !! throw a
        // NullPointerException.
        subscribeOnce(shoppingListController.shoppingCart) { _, shoppingCart ->
            inflatedCheckoutButton.initialize(shoppingCart!!, presenter.shoppingCartFooterPresenter)
            inflatedCheckoutButton.attachListener()
        }
    }

    override fun onBackPressed() {
        // Super runs first, so the activity's default back handling happens before the presenter
        // is told.
        super.onBackPressed()
        presenter.backPressed()
    }

    override fun displayErrorAlert(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    override fun setPaymentMethodSectionVisible(visible: Boolean) {
        // This is the same deferred scroll as in the transition listener, so the revealed section
        // is brought into view.
        paymentMethodContainer.visible = visible
        binding.paymentContent.scrollView.post {
            binding.paymentContent.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }

    override fun processAddPhoneNumberRoute(route: SCRATCHRoute) {
    }

    override fun navigateToCheckoutReview(reviewContext: CheckoutContext) {
        // The review screen receives the context passed in here; this activity is not finished.
        startActivity(Henson.with(this)
            .gotoReviewActivity()
            .reviewContext(reviewContext)
            .build())
    }

    override fun setLoadingVisible(visible: Boolean, animationListener: AnimationListener<*>?) {
        // Visibility changes without animation, so the listener, if any, is notified at once and
        // synchronously.
        binding.blockingLoading.visibility = if (visible) View.VISIBLE else View.GONE
        animationListener?.onCompleted()
    }

    override fun setModalitiesCheckedSectionVisible(visible: Boolean) {
        // The same boolean sets both the stored acceptance flag that onResume reads and the
        // visibility of the content below the modalities.
        modalitiesAccepted = visible
        afterModalitiesContent.visible = visible
    }
}
