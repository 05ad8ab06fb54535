/*
 * Shows the payment disclaimer: a title, one inflated row per condition string, and an acceptance
 * checkbox. The view is a passive listener of a CheckoutPaymentDisclaimerPresenter set through
 * setChildPresenter. The presenter pushes text through displayDisclaimer and checkbox state
 * through setModalitiesChecked. Clicks on the checkbox or its label go back to the presenter as
 * toggleModalitiesAcceptance.
 */
package com.pelranex.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.pelranex.R
import com.pelranex.databinding.ViewPaymentDisclaimerBinding
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.payment.child.CheckoutPaymentDisclaimerPresenter
import com.pelranex.presenter.payment.child.viewData.PaymentDisclaimerViewData

class PaymentDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), CheckoutPaymentDisclaimerPresenter.Listener, ChildPresenterView<CheckoutPaymentDisclaimerPresenter> {

    /**
     * Null until setChildPresenter runs; every use is null-safe, so calls made before that are
     * silently skipped.
     */
    private var presenter: CheckoutPaymentDisclaimerPresenter? = null
    /**
     * Inflated into this layout as the object is built, so the child views already exist when init
     * runs setupCheckbox.
     */
    private val binding: ViewPaymentDisclaimerBinding = ViewPaymentDisclaimerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Adds 16, converted by DimenUtils, as bottom padding; the other three sides stay zero.
        setPadding(0, 0, 0, DimenUtils.getDensityPixels(context, 16))
        setupCheckbox()
    }

    private fun configureModalities(disclaimerTitle: String, conditions: List<String>) {
        binding.title.text = disclaimerTitle
        // Clearing the old rows first stops repeated displayDisclaimer calls from stacking
        // duplicates; an empty list leaves only the title.
        binding.disclaimerLayout.removeAllViews()
        conditions.forEach { condition ->
            val itemView = LayoutInflater
                .from(context)
                .inflate(R.layout.item_condition, binding.disclaimerLayout, false)
            itemView.findViewById<TextView>(R.id.payment_disclaimer).text = condition
            binding.disclaimerLayout.addView(itemView)
        }
    }

    override fun attachListener() {
        presenter?.attachListener(this)
    }

    override fun detachListener() {
        presenter?.detachListener()
    }

    private fun setupCheckbox() {
        // A click on the label replays a click on the checkbox, so both paths reach the presenter
        // through the checkbox listener.
        binding.accept.setOnClickListener { binding.checkbox.performClick() }
        binding.checkbox.setOnClickListener { presenter?.toggleModalitiesAcceptance() }
    }

    override fun setChildPresenter(childPresenter: CheckoutPaymentDisclaimerPresenter) {
        presenter = childPresenter
    }

    override fun setModalitiesChecked(checked: Boolean) {
        binding.checkbox.isChecked = checked
    }

    override fun displayDisclaimer(paymentDisclaimerViewData: PaymentDisclaimerViewData) {
        // Splits the view data into a title and a condition list; for example, three modalities
        // produce three rows.
        configureModalities(paymentDisclaimerViewData.warningMessage(), paymentDisclaimerViewData.modalities())
    }
}
