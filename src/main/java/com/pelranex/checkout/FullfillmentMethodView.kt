/*
 * Shows a choice between two fulfillment methods as a pair of radio buttons, driven by a
 * CheckoutFulfillmentMethodsPresenter. The host hands in the presenter through setChildPresenter.
 * attachListener then registers this view so the presenter can call showPlaceholders,
 * displayFulfillmentMethods, selectFulfillmentMethod or displayError, and detachListener
 * unregisters it. After each of showPlaceholders, displayError and selectFulfillmentMethod, only
 * one of three things is visible: the loading placeholder, the error message or the two options. A
 * tap on the unselected, available option updates the checked state here and reports that option's
 * index back to the presenter.
 */
package com.pelranex.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelranex.databinding.ViewFulfillmentOptionsBinding
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.fulfillment.CheckoutFulfillmentMethodsPresenter
import com.pelranex.presenter.fulfillment.viewdata.FulfillmentMethodViewData

class FullfillmentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CheckoutFulfillmentMethodsPresenter.Listener,
    ChildPresenterView<CheckoutFulfillmentMethodsPresenter> {
    /**
     * Null until setChildPresenter runs. Attach, detach and the click handlers use safe calls, so
     * before then they do nothing.
     */
    private var presenter: CheckoutFulfillmentMethodsPresenter? = null
    private val binding: ViewFulfillmentOptionsBinding =
        ViewFulfillmentOptionsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept so the click listeners set in selectFulfillmentMethod can check which methods are
     * available; it stays null until the first displayFulfillmentMethods call.
     */
    private var fulfillmentMethods: List<FulfillmentMethodViewData>? = null

    override fun setChildPresenter(childPresenter: CheckoutFulfillmentMethodsPresenter) {
        presenter = childPresenter
    }

    override fun attachListener() {
        presenter?.attachListener(this)
    }

    override fun detachListener() {
        presenter?.detachListener()
    }

    override fun showPlaceholders() {
        hideBottomViews()
        binding.placeholderLoading.visibility = View.VISIBLE
    }

    /**
     * Only two radio buttons exist: the first method fills option1 and every later one is written
     * to option2, so with three methods the third's label and state end up on option2. Only text
     * and enabled state are set here; the buttons stay hidden until selectFulfillmentMethod shows
     * them.
     */
    override fun displayFulfillmentMethods(fulfillmentMethods: List<FulfillmentMethodViewData>) {

        this.fulfillmentMethods = fulfillmentMethods

        var firstElement = true
        fulfillmentMethods.forEach {
            if (firstElement) {
                setupRadioButton(binding.option1, it.displayName, it.isAvailable)
                firstElement = false
            } else {
                setupRadioButton(binding.option2, it.displayName, it.isAvailable)
            }
        }
    }

    private fun setupRadioButton(radioButton: RadioButton, text: String, enabled: Boolean) {
        radioButton.text = text
        radioButton.isEnabled = enabled
    }

    /**
     * Runs after displayFulfillmentMethods; it reads the stored list for the click listeners, so
     * with fewer than two methods option2 gets no listener.
     */
    override fun selectFulfillmentMethod(index: Int) {
        binding.placeholderLoading.visibility = View.GONE
        binding.errorMessage.visibility = View.GONE
        binding.option1.visibility = View.VISIBLE
        binding.option2.visibility = View.VISIBLE
        // Any index other than 0 picks option2, so 1 and 5 both select it.
        if (index == 0) {
            selectOption1()
        } else {
            selectOption2()
        }
        // A listener is added only for an available method. The check on the other button's state
        // makes a tap on the already selected option a no-op, so the presenter hears only real
        // changes.
        if (fulfillmentMethods?.get(0)?.isAvailable == true) {
            binding.option1.setOnClickListener {
                if (binding.option2.isChecked) {
                    selectOption1()
                    presenter?.selectFulfillmentMethod(0)
                }
            }
        }
        if (fulfillmentMethods?.getOrNull(1)?.isAvailable == true) {
            binding.option2.setOnClickListener {
                if (binding.option1.isChecked) {
                    selectOption2()
                    presenter?.selectFulfillmentMethod(1)
                }
            }
        }
    }

    /**
     * These two helpers keep the buttons mutually exclusive and show only the chosen option's
     * background; they change the view alone and never notify the presenter.
     */
    private fun selectOption2() {
        binding.option1.isChecked = false
        binding.option1Background.visibility = View.GONE
        binding.option2.isChecked = true
        binding.option2Background.visibility = View.VISIBLE
    }

    private fun selectOption1() {
        binding.option1.isChecked = true
        binding.option1Background.visibility = View.VISIBLE
        binding.option2.isChecked = false
        binding.option2Background.visibility = View.GONE
    }

    override fun displayError(message: String) {
        hideBottomViews()
        binding.errorMessage.text = message
        binding.errorMessage.visibility = View.VISIBLE
    }

    /**
     * Hides all six views so each state method can start from a blank area and show just its own
     * part.
     */
    private fun hideBottomViews() {
        binding.option1.visibility = View.GONE
        binding.option2.visibility = View.GONE
        binding.option1Background.visibility = View.GONE
        binding.option2Background.visibility = View.GONE
        binding.placeholderLoading.visibility = View.GONE
        binding.errorMessage.visibility = View.GONE
    }
}
