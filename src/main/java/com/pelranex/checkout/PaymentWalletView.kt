/*
 * Shows saved cards from CheckoutWalletPresenter as selectable rows, along with a loading bar, an
 * error message with a retry button, a new card section and a terms checkbox. The presenter drives
 * the view through Listener callbacks. showPlaceholders starts loading, and either
 * displaySavedCreditCards or displayError ends it by hiding the progress bar. Card taps, retry
 * taps and checkbox changes all go back to the same presenter.
 */
package com.pelranex.checkout

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.databinding.ViewPaymentWalletBinding
import com.pelranex.presenter.AnimationListener
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.payment.child.CheckoutWalletPresenter
import com.pelranex.presenter.payment.child.viewData.CheckoutOnlinePaymentOptionViewData
import com.pelranex.presenter.payment.child.viewData.CheckoutOnlinePaymentTermsConditionsViewData

@ItchInjectable
class PaymentWalletView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CheckoutWalletPresenter.Listener,
        ChildPresenterView<CheckoutWalletPresenter> {

    /**
     * setChildPresenter must run before attachListener, detachListener, a retry tap, a card tap or
     * a checkbox change. Otherwise Kotlin throws UninitializedPropertyAccessException for this
     * lateinit property.
     */
    lateinit var presenter: CheckoutWalletPresenter

    private val binding = ViewPaymentWalletBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        AndroidScope.get().inject(this)

        orientation = LinearLayout.VERTICAL
        setupCheckbox()
        binding.errorRetryButton.setOnClickListener { presenter.retry() }
    }

    override fun attachListener() {
        presenter.attachListener(this)
    }

    override fun detachListener() {
        presenter.detachListener()
    }

    override fun setChildPresenter(childPresenter: CheckoutWalletPresenter) {
        presenter = childPresenter
    }

    override fun showPlaceholders() {
        binding.progressBar.visibility = VISIBLE
        binding.errorRetryButton.visibility = GONE
        binding.errorMessage.visibility = GONE
    }

    override fun displaySavedCreditCards(optionViewDataList: List<CheckoutOnlinePaymentOptionViewData>) {
        binding.paymentCards.removeAllViews()
        // Only this method fills paymentCards, in list order, so index is the card's position both
        // in optionViewDataList and among the children. The presenter and selectOption therefore
        // see the same position.
        optionViewDataList.forEachIndexed { index, optionViewData ->
            val optionView = PaymentOptionView(context)
            optionView.setupRadioButton(optionViewData.displayName, optionViewData.image, true)
            binding.paymentCards.addView(optionView)
            optionView.optionButton.setOnClickListener {
                // Every child is a PaymentOptionView added above, so the cast holds. The deselects
                // are posted before the select from selectOption, so the tapped card ends up
                // checked.
                for (i in 0 until binding.paymentCards.childCount) {
                    (binding.paymentCards.getChildAt(i) as PaymentOptionView).deselect()
                }
                presenter.selectOption(index)
                selectOption(index)
            }
        }
        binding.progressBar.visibility = GONE
    }

    /**
     * The index must fall within paymentCards, because getChildAt returns null outside that range
     * and the cast would then throw.
     */
    override fun selectOption(index: Int) {
        (binding.paymentCards.getChildAt(index) as PaymentOptionView).select()
    }

    override fun setNewCardSectionVisible(visible: Boolean, animationListener: AnimationListener<*>) {
        if (visible) {
            binding.newCardView.visibility = VISIBLE
        } else {
            binding.newCardView.visibility = GONE
        }
    }

    override fun displayError(message: String) {
        binding.errorMessage.visibility = VISIBLE
        binding.errorRetryButton.visibility = VISIBLE
        binding.errorMessage.text = message
        binding.progressBar.visibility = GONE
    }

    override fun displayTermsAndConditions(termsConditions: CheckoutOnlinePaymentTermsConditionsViewData) {
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpan.
        binding.paymentConditions.readAndAccept.movementMethod = LinkMovementMethod.getInstance()
        val spannableString = SpannableStringBuilder(termsConditions.completeText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                context.startActivity(Henson.with(context)
                        .gotoWebBrowserActivity()
                        .checkoutUrl(termsConditions.url)
                        .titleRes(R.string.app_name)
                        .build())
            }
        }
        val startLink = termsConditions.completeText.indexOf(termsConditions.linkText)
        val endLink = startLink + termsConditions.linkText.length
        if (startLink >= 0) {
            spannableString.setSpan(clickableSpan, startLink, endLink, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.paymentConditions.readAndAccept.text = spannableString
        }
    }

    override fun moveFocusToNewCardSection() {
    }

    private fun setupCheckbox() {
        // Both checking and unchecking are forwarded to the presenter, and the view keeps no copy
        // of the state.
        binding.paymentConditions.checkbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.setAcceptTermsAndConditionsChecked(isChecked)
        }
    }

}
