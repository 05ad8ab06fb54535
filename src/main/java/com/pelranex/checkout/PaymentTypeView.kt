/*
 * Shows the payment types from CheckoutPaymentTypesPresenter as a single-choice list of
 * PaymentOptionView rows. The presenter pushes the data through setPaymentTypes and the selection
 * through selectPaymentType. A tap on an available row is reported back to the presenter and also
 * updates the rows here. setChildPresenter must run before attachListener, or listener calls do
 * nothing.
 */
package com.pelranex.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.pelranex.databinding.ViewPaymentTypeCardBinding
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.MultiSelectOptionViewData
import com.pelranex.presenter.payment.child.CheckoutPaymentTypesPresenter

class PaymentTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CheckoutPaymentTypesPresenter.Listener,
    ChildPresenterView<CheckoutPaymentTypesPresenter> {

    private val binding = ViewPaymentTypeCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept in the same order as paymentTypeOptions, so an index addresses the same type in both
     * lists.
     */
    private val paymentTypeDataList: MutableList<MultiSelectOptionViewData> = mutableListOf()
    private val paymentTypeOptions: MutableList<PaymentOptionView> = arrayListOf()
    private var presenter: CheckoutPaymentTypesPresenter? = null

    /**
     * Rebuilds every row from paymentTypeDataList and drops the old rows with their listeners. An
     * empty list leaves an empty container.
     */
    private fun updateView() {
        paymentTypeOptions.clear()
        binding.paymentTypes.removeAllViews()
        for (paymentTypeData in paymentTypeDataList) {
            val paymentTypeButton = PaymentOptionView(context)
            paymentTypeOptions.add(paymentTypeButton)
            paymentTypeButton.setupRadioButton(paymentTypeData.displayName, null, paymentTypeData.isAvailable)
            binding.paymentTypes.addView(paymentTypeButton)
        }
        // Only available types get a click listener, and setupRadioButton has already disabled the
        // others. For rows [A, B unavailable, C], only A and C react, and tapping C reports index
        // 2.
        paymentTypeOptions.forEachIndexed { selectedIndex, selectedOption ->
            if (paymentTypeDataList[selectedIndex].isAvailable) {
                selectedOption.optionButton.setOnClickListener {
                    // Every deselect is posted before the final select, so the tapped row ends up
                    // checked even though this loop also deselects it.
                    paymentTypeOptions.forEachIndexed { index, option ->
                        option.deselect()
                        if (option == selectedOption) {
                            presenter?.selectPaymentType(index)
                        }
                    }
                    selectedOption.select()
                }
            }
        }
    }

    override fun selectPaymentType(index: Int) {
        // An index at or past the row count leaves the current selection unchanged.
        if (binding.paymentTypes.childCount > index) {
            paymentTypeOptions.forEachIndexed { i, option ->
                if (i == index) {
                    option.select()
                } else {
                    option.deselect()
                }
            }
        }
    }

    override fun setPaymentTypes(paymentTypes: List<MultiSelectOptionViewData>) {
        paymentTypeDataList.clear()
        paymentTypeDataList.addAll(paymentTypes)
        updateView()
    }

    override fun displayError(message: String?) {
        if (message != null) {
            Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun setChildPresenter(childPresenter: CheckoutPaymentTypesPresenter) {
        presenter = childPresenter
    }

    override fun attachListener() {
        presenter?.attachListener(this)
    }

    override fun detachListener() {
        presenter?.detachListener()
    }
}
