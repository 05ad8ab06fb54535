/*
 * Shows a card of payment method choices as radio-style rows and keeps the selection in step with
 * a CheckoutPaymentMethodsPresenter. The presenter pushes names through setPaymentMethods, which
 * rebuilds the rows. A tap reports the row's index back to the presenter, and selectPaymentMethod
 * highlights a row by index. setChildPresenter must come before attachListener, because every
 * presenter call is skipped while it is null.
 */
package com.pelranex.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.pelranex.databinding.ViewPaymentTypeCardBinding
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.payment.child.CheckoutPaymentMethodsPresenter

class PaymentMethodView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr)
        , CheckoutPaymentMethodsPresenter.Listener
        , ChildPresenterView<CheckoutPaymentMethodsPresenter> {

    private var presenter:CheckoutPaymentMethodsPresenter? = null
    // Inflated and attached to this layout at construction, so the rows' container exists before
    // any presenter call.
    private val binding:ViewPaymentTypeCardBinding = ViewPaymentTypeCardBinding.inflate(LayoutInflater.from(context), this, true)
    private val paymentMethodNames:ArrayList<String> = arrayListOf()
    // Index i here matches name i and child i of paymentTypes, and that index is what the
    // presenter receives.
    private var paymentMethodOptions:ArrayList<PaymentOptionView> = arrayListOf()

    private fun updateView() {
        binding.paymentTypes.removeAllViews()
        // Clearing stops rows from a previous list from shifting the indices of new rows.
        paymentMethodOptions.clear()
        for (option in paymentMethodNames) {
            val paymentMethodView = PaymentOptionView(context)
            paymentMethodOptions.add(paymentMethodView)
            paymentMethodView.setupRadioButton(option, null, true)
            binding.paymentTypes.addView(paymentMethodView)
        }
        for (option in paymentMethodOptions) {
            // For three rows, tapping the second deselects all three, passes 1 to the presenter,
            // then selects the second.
            option.optionButton.setOnClickListener { view ->
                paymentMethodOptions.forEachIndexed { index, card ->
                    card.deselect()
                    if (card == option) {
                        presenter?.selectPaymentMethod(index)
                    }
                }
                option.select()
            }
        }
    }

    override fun attachListener() {
        presenter?.attachListener(this)
    }

    override fun detachListener() {
        presenter?.detachListener()
    }

    override fun setChildPresenter(childPresenter: CheckoutPaymentMethodsPresenter) {
        presenter = childPresenter
    }

    override fun selectPaymentMethod(index: Int) {
        // Indices past the last row are ignored, while a negative index deselects every row.
        if (binding.paymentTypes.childCount > index){
            paymentMethodOptions.forEachIndexed { i, option ->
                if (i == index) {
                    option.select()
                } else {
                    option.deselect()
                }
            }
        }
    }

    override fun setPaymentMethods(paymentMethods: List<String>?) {
        // A null list keeps the current rows, and an empty list removes them all.
        paymentMethods?.let {
            binding.paymentTypes.removeAllViews()
            paymentMethodNames.clear()
            paymentMethodNames.addAll(it)
            updateView()
        }
    }

    override fun displayError(message: String?) {
        // A null message shows nothing.
        message?.let {
            Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
        }
    }
}
