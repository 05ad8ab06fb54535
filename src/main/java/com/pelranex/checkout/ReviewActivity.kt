/*
 * Runs the checkout review screen. It hands the CheckoutContext extra to the presenter, shows the
 * section view data the presenter sends in a RecyclerView, and answers the presenter's callbacks
 * with dialogs, a snackbar, a blocking loader or navigation. The footer checkout button is set up
 * from the first shopping cart emission, and its clicks go to the presenter's footer presenter. On
 * phones the list's bottom padding follows the button's measured height so the last rows are not
 * covered. On wide tablets only a fixed gap is added.
 */
package com.pelranex.checkout

import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f2prateek.dart.InjectExtra
import com.google.android.material.snackbar.Snackbar
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.AndroidScope
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.viewdata.ThemedPopupViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ActivityReviewBinding
import com.pelranex.extensions.visible
import com.pelranex.popup.CustomDialog
import com.pelranex.presenter.AnimationListener
import com.pelranex.presenter.DialogListenerWithDismissAction
import com.pelranex.presenter.checkout.review.impl.CheckoutReviewPresenterImpl
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData
import com.pelranex.presenter.review.CheckoutContext
import com.pelranex.presenter.review.CheckoutReviewPresenter
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionViewData
import com.pelranex.shared.DeviceUtil
import com.pelranex.shoppinglist.CheckoutButton
import javax.inject.Inject

@ItchInjectable
class ReviewActivity: BaseCheckoutActivity(), CheckoutReviewPresenter.Listener {
    /**
     * Injection runs in the constructor, so presenter and shoppingListController are set before
     * any lifecycle method reads them.
     */
    init {
        AndroidScope.get().inject(this)
    }

    /**
     * Filled from the intent extra with the same key, and read in onCreate by presenter.configure.
     */
    @InjectExtra
    lateinit var reviewContext: CheckoutContext

    @Inject
    lateinit var presenter: CheckoutReviewPresenter

    @Inject
    lateinit var shoppingListController: ShoppingListController

    /**
     * Assigned only in doSetContentView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityReviewBinding

    override fun doSetContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.configure(reviewContext)
        setupToolbar()
        setupRecyclerView()
        // A large translationZ draws the blocking loader above sibling views with lower elevation.
        binding.blockingLoading.translationZ = 9001f
    }

    override fun attachPresenterListener() {
        presenter.attachListener(this)
        // The screen view is tracked each time the listener attaches, right after attaching.
        presenter.trackScreenView()
    }

    override fun detachPresenterListener() {
        presenter.detachListener()
    }

    override fun attachListeners() {
        super.attachListeners()
        setupFooter()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super runs first, so the presenter is told only after the default back handling has
        // started.
        presenter.backPressed()
    }

    private fun setupRecyclerView() {
        // 10 dp converted to pixels, used both as the gap between rows and as extra bottom
        // padding.
        val spacing = DimenUtils.getDensityPixels(this, 10)

        binding.reviewRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@ReviewActivity)
            adapter = ReviewAdapter(this@ReviewActivity, localizedStringSource)
            // Whenever rows are inserted, the list jumps back to the top, so the first section is
            // visible after an update.
            adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    scrollToPosition(0)
                }
            })

            addItemDecoration(ReviewItemDecoration(spacing))

            // The tablet branch adds only the gap. The phone branch waits until the button has
            // data and is about to draw, because only then is measuredHeight reliable. For
            // example, a 150px button with 30px spacing gives 180px of bottom padding.
            if (DeviceUtil.isTabletWide(this@ReviewActivity)) {
                setPadding(0, 0, 0, spacing)
            } else {
                val button = inflatedCheckoutButton

                button.setOnDataPopulatedListener(object : CheckoutButton.OnDataPopulatedListener {
                    override fun onDataPopulated() {
                        ViewHelper.onPreDraw(button) {
                            setPadding(0, 0, 0, button.measuredHeight + spacing)
                        }
                    }
                })
            }
        }
    }

    private fun setupFooter() {
        // A click is forwarded to the presenter's footer presenter, which decides the action.
        inflatedCheckoutButton.setButtonOnClickListener {
            (binding.reviewRecyclerView.adapter as ReviewAdapter)
            presenter.shoppingCartFooterPresenter.performAction()
        }

        // Only the first cart emission is used. initialize must run before attachListener so the
        // button has its cart and footer presenter.
        subscribeOnce(
                shoppingListController.shoppingCart
        ) { _, cart ->
            inflatedCheckoutButton.initialize(cart, presenter.shoppingCartFooterPresenter)
            inflatedCheckoutButton.attachListener()
        }
    }

    /**
     * The adapter replaces its rows with the new section list on each call.
     */
    override fun displaySectionViewDataList(sectionViewDataList: List<CheckoutReviewSectionViewData>) {
        (binding.reviewRecyclerView.adapter as ReviewAdapter).setReviewSectionViewDataList(sectionViewDataList)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.reviewToolbar)
        binding.reviewToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbarBackground))

        supportActionBar?.apply {
            title = localizedStringSource.get(LocalizedString.CHECKOUT_REVIEW_TITLE)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Tapping the toolbar smooth-scrolls the list back to the first row.
        binding.reviewToolbar.setOnClickListener {
            binding.reviewRecyclerView.smoothScrollToPosition(0)
        }
    }

    override fun displayTimeSlotExpiredDialog(popup: ThemedPopupViewData) {
        // The dialog's dismiss action just closes the dialog itself, with no presenter callback.
        CustomDialog(this).apply {
            show(
                    popup, dismissAction = { dismiss() }
            )
        }
    }

    override fun navigateToCheckoutConfirmation(order: OrderConfirmationViewData) {
        // The scene transition animation is used only on wide tablets, and phones get a plain
        // start.
        if (DeviceUtil.isTabletWide(this)) {
            startActivity(Henson.with(this)
                    .gotoConfirmationActivity()
                    .order(order)
                    .build(),
                ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle())
        } else {
            startActivity(Henson.with(this)
                    .gotoConfirmationActivity()
                    .order(order)
                    .build())
        }
    }

    override fun setLoadingVisible(visible: Boolean, animationListener: AnimationListener<*>?) {
        binding.blockingLoading.visible = visible
        // There is no animation here, so the listener is completed immediately after visibility
        // changes.
        animationListener?.onCompleted()
    }

    override fun exitCheckout() {
        gotoMainActivity()
    }

    override fun displayErrorMessage(message: String) {
        Snackbar.make(binding.reviewRoot, message, Snackbar.LENGTH_LONG).show()
    }

    override fun processAddPhoneNumberRoute(route: SCRATCHRoute) {
        //Not applicable
    }

    override fun displayCriticalErrorDialog(
            dialog: ThemedPopupViewData,
            listener: DialogListenerWithDismissAction<CheckoutReviewPresenterImpl>
    ) {
        CustomDialog(this).apply {
            // Dismissal is handed to the presenter's listener instead of being handled in the
            // activity.
            show(dialog, dismissAction = {
                listener.onDismissAction()
            })
        }
    }

    override fun displayAgeRestrictionDialog(
        ageRestrictionListener: CheckoutReviewPresenter.AgeRestrictionListener,
        themedPopupViewData: ThemedPopupViewData
    ) {
        val dialog = CustomDialog(this)

        // Each answer notifies the age restriction listener first and then closes the dialog.
        dialog.show(
            popupViewData = themedPopupViewData,
            primaryAction = {
                ageRestrictionListener.confirmedOverEighteen()
                dialog.dismiss()
            },
            secondaryAction = {
                ageRestrictionListener.deniedOverEighteen()
                dialog.dismiss()
            },
        )
    }

    override fun navigateToOnlinePayment(paymentContext: CheckoutContext) {
        startActivity(Henson.with(this)
                .gotoOnlinePaymentActivity()
                .paymentContext(paymentContext)
                .build())
    }
}
