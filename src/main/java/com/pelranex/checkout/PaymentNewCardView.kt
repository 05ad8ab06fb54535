/*
 * A card-entry form collects the holder name, card number, expiry and CVV, shows the valid or
 * invalid marks the presenter asks for, and turns the entered values into a single-use payment
 * token. The presenter drives it: this view registers as its listener, reports CVV help taps,
 * exposes raw field text through getters, and receives calls to mark fields or show the CVV help
 * dialog. Focusing a field clears its mark, and text watchers swap the card brand logo and
 * reformat the expiry as the user types. tokenizeNewCard copies the fields into the shared
 * cardholder object on a background thread and returns the result as a promise.
 */
package com.pelranex.checkout

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.extensions.bindColor
import com.dralanor.coffeeshop.extensions.bindDrawable
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.date.SCRATCHCalendar
import com.dralanor.scratch.core.event.SCRATCHObservableImpl
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.logging.SCRATCHLogger
import com.dralanor.scratch.core.operation.SCRATCHError
import com.dralanor.scratch.core.operation.SCRATCHOperationResult
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration
import com.pelranex.checkout.payment.Cardholder
import com.pelranex.checkout.payment.PaysafeUtil
import com.pelranex.controller.viewdata.ThemedPopupViewData
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ViewPaymentNewCardBinding
import com.pelranex.environment.paysafe.PaysafeEnvironment
import com.pelranex.model.Address
import com.pelranex.model.payment.CreditCardType
import com.pelranex.popup.CustomDialog
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.payment.child.CheckoutPaymentNewCardPresenter
import com.pelranex.service.CrashReportingService
import com.pelranex.util.payment.creditcard.PaymentCreditCardUtil

@ItchInjectable
class PaymentNewCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), CheckoutPaymentNewCardPresenter.Listener, ChildPresenterView<CheckoutPaymentNewCardPresenter> {

    companion object {
        /**
         * Log tag for the warning written when the card number watcher meets a card type it has no
         * branch for.
         */
        private const val TAG = "PaymentNewCardView.kt"
    }

    // --------------------------------------------------
    // region injected dependencies
    // --------------------------------------------------

    lateinit var presenter: CheckoutPaymentNewCardPresenter

    lateinit var calendar: SCRATCHCalendar

    lateinit var crashReportingService: CrashReportingService

    lateinit var localizedStringSource: LocalizedStringSource

    // endregion

    // --------------------------------------------------
    // region properties
    // --------------------------------------------------

    private val drawableValid by bindDrawable(this, R.drawable.ic_valid)
    private val drawableInvalid by bindDrawable(this, R.drawable.ic_invalid)

    private val colorErrorRed by bindColor(this, R.color.error)
    private val colorBlackText by bindColor(this, R.color.onBackground)

    private val colorHint by bindColor(this, R.color.brandLightText)

    // endregion

    // --------------------------------------------------
    // region local variables
    // --------------------------------------------------

    // holds the card data sent for tokenization
    private var cardholder = Cardholder("", "", 0, 0, "")

    // endregion

    // --------------------------------------------------
    // region view binding
    // --------------------------------------------------

    private val binding: ViewPaymentNewCardBinding = ViewPaymentNewCardBinding.inflate(LayoutInflater.from(context), this, true)

    // endregion

    init {
        // The binding property is declared above this block, so the layout is already inflated
        // when setupFields runs; moving the binding below init would make setupFields read an
        // uninitialized property.
        AndroidScope.get().inject(this)
        orientation = VERTICAL
        setupFields()
    }


    // --------------------------------------------------
    // region lifecycle methods
    // --------------------------------------------------

    override fun attachListener() {
        // presenter is lateinit, so setChildPresenter must run before this call or before any CVV
        // help tap, otherwise Kotlin throws UninitializedPropertyAccessException.
        presenter.attachListener(this)
    }

    override fun detachListener() {
        presenter.detachListener()
    }

    override fun setChildPresenter(childPresenter: CheckoutPaymentNewCardPresenter) {
        presenter = childPresenter
    }

    // endregion


    // --------------------------------------------------
    // region class methods
    // --------------------------------------------------

    private fun setupFields() {

        // Gaining focus clears any valid or invalid mark the presenter set earlier; losing focus
        // leaves the field as it is until the presenter marks it again.
        binding.inputCardHolderName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                resetField(binding.inputCardHolderName)
            }
        }
        binding.inputCardNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                resetField(binding.inputCardNumber)
            }
        }
        binding.inputCardNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The card type is re-derived from the whole field text on every edit, so pasting
                // or deleting updates the logo the same way typing does.
                when (val cardType = PaymentCreditCardUtil.getCreditCardType(binding.inputCardNumber.text.toString())) {
                    CreditCardType.VISA -> binding.cardCompanyLogo.setImageResource(R.drawable.logo_visa)
                    CreditCardType.MASTER_CARD -> binding.cardCompanyLogo.setImageResource(R.drawable.logo_mastercard)
                    CreditCardType.AMEX -> binding.cardCompanyLogo.setImageResource(R.drawable.logo_amex)
                    // Any card type without a branch here keeps the previous logo and only logs a
                    // warning.
                    CreditCardType.UNKNOWN -> binding.cardCompanyLogo.setImageResource(R.drawable.ic_credit_card)
                    else -> SCRATCHLogger.w(TAG, "Unsupported credit card type not handled : $cardType")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.inputExpirationDate.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                // While the expiry field has focus its label shows the expiration hint text; when
                // focus leaves, the label switches back to the title text.
                binding.expirationDateInputLayout.hint = localizedStringSource.get(LocalizedString.PAYMENT_NEW_CARD_EXPIRATION_HINT)
                resetField(binding.inputExpirationDate)
            } else {
                binding.expirationDateInputLayout.hint = localizedStringSource.get(LocalizedString.PAYMENT_NEW_CARD_EXPIRATION_TITLE)
            }
        }

        binding.inputCvv.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                resetField(binding.inputCvv)
            }
        }

        binding.inputExpirationDate.addTextChangedListener(object : TextWatcher {
            // setText below fires this watcher again from inside afterTextChanged; the flag makes
            // that nested call do nothing, which prevents endless reformatting recursion.
            private var formating: Boolean = false
            // Last formatted value, passed with the new text so the formatter sees both the
            // previous and the current entry.
            private var oldExpirationDateInput: String = ""

            override fun afterTextChanged(editable: Editable?) {
                if (!formating) {
                    formating = true
                    val inputs = editable.toString()
                    // Cleared text is not reformatted, and oldExpirationDateInput keeps its last
                    // value.
                    if(inputs.isNotEmpty()){
                        oldExpirationDateInput = PaymentCreditCardUtil.getFormattedCreditCardExpirationDate(oldExpirationDateInput, inputs)
                        binding.inputExpirationDate.setText(oldExpirationDateInput, TextView.BufferType.EDITABLE)
                        // setText resets the selection, so the cursor is moved to the end to let
                        // typing keep appending.
                        val cursorPosition = binding.inputExpirationDate.text?.length
                        if (cursorPosition != null) {
                            binding.inputExpirationDate.setSelection(cursorPosition)
                        }
                    }
                    formating = false
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.cvvHelp.setOnClickListener {
            presenter.cvvHelpTouched()
        }
    }

    override fun displayCVVHelpDialog(themedPopupViewData: ThemedPopupViewData) {
        val dialog = CustomDialog(context)
        // The first and last callbacks both only dismiss the dialog, and the middle one is null.
        dialog.show(themedPopupViewData, {
            dialog.dismiss()
        }, null, {
            dialog.dismiss()
        })
    }

    // endregion

    // --------------------------------------------------
    // region Paysafe tokenization methods
    // --------------------------------------------------
    override fun tokenizeNewCard(paymentConfiguration: PaymentConfiguration, billingAddress: Address, paysafeEnvironment: PaysafeEnvironment): SCRATCHPromise<String> {
        val operation = SCRATCHObservableImpl<SCRATCHOperationResult<String>>(true)

        // The field reads, the expiry parsing and the PaysafeUtil.getToken call all run on this
        // new thread rather than on the caller's thread.
        Thread {
            cardholder.name = binding.inputCardHolderName.text.toString()
            cardholder.number = binding.inputCardNumber.text.toString()
            // Only a five-character expiry is split into month and year; for any other length
            // expMonth and expYear keep what the shared cardholder already holds, which is 0 on
            // first use.
            if(binding.inputExpirationDate.text.toString().length == 5) {
                cardholder.expMonth = PaymentCreditCardUtil.getExpirationMonth(binding.inputExpirationDate.text.toString())
                cardholder.expYear = PaymentCreditCardUtil.getExpirationYear(binding.inputExpirationDate.text.toString(), calendar)
            }
            cardholder.cvv = binding.inputCvv.text.toString()

            val token = PaysafeUtil.getToken(paymentConfiguration, cardholder, billingAddress, paysafeEnvironment, crashReportingService)
            // Either branch emits exactly one event, which operation.first() below waits for.
            if (token.isSuccess) {
                val singleUseToken = token.successValue
                operation.notifyEvent(SCRATCHOperationResultResponse(singleUseToken?.paymentToken.toString()))
            } else
                operation.notifyEvent(SCRATCHOperationResultResponse(token.errors))
        }.start()

        // The single emitted result becomes the promise outcome: success resolves with the token
        // string, and failure rejects with the first error.
        return SCRATCHPromise.fromSingle(operation.first()).onSuccessReturn { result ->
            if (result.isSuccess) {
                SCRATCHPromise.resolved(result.successValue)
            } else {
                // If the failed result carries an empty error list, the promise is rejected with
                // SCRATCHError(500, "Unknown error") instead.
                SCRATCHPromise.rejected(
                    result.errors.firstOrNull() ?: SCRATCHError(500, "Unknown error")
                )
            }
        }
    }

    /**
     * Each of these four setters sends its field to handleVisibility, so passing false marks the
     * field valid rather than only hiding an error.
     */
    override fun setHolderNameErrorVisible(visible: Boolean) {
        handleVisibility(binding.inputCardHolderName, visible)
    }

    override fun setCardNumberErrorVisible(visible: Boolean) {
        handleVisibility(binding.inputCardNumber, visible)
    }

    override fun setExpirationDateErrorVisible(visible: Boolean) {
        handleVisibility(binding.inputExpirationDate, visible)
    }

    override fun setCVVErrorVisible(visible: Boolean) {
        handleVisibility(binding.inputCvv, visible)
    }

    /**
     * These getters return the raw field text; only the expiry has already been reformatted by its
     * watcher.
     */
    override fun getHolderName(): String {
        return binding.inputCardHolderName.text.toString()
    }

    override fun getCardNumber(): String {
        return binding.inputCardNumber.text.toString()
    }

    override fun getExpirationDate(): String {
        return binding.inputExpirationDate.text.toString()
    }

    override fun getCVV(): String {
        return binding.inputCvv.text.toString()
    }

    /**
     * visible true shows the invalid icon and turns the hint, highlight and text red; false shows
     * the valid icon with the hint colour and normal text colour.
     */
    private fun handleVisibility(editText: TextInputEditText, visible: Boolean) {
        if (visible) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableInvalid, null)
            editText.setHintTextColor(colorErrorRed)
            editText.setHighlightColor(colorErrorRed)
            editText.setTextColor(colorErrorRed)
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableValid, null)
            editText.setHintTextColor(colorHint)
            editText.setHighlightColor(colorHint)
            editText.setTextColor(colorBlackText)
        }
    }

    /**
     * Removes the trailing icon and restores the text colour, but keeps whatever hint and
     * highlight colours handleVisibility set last, so a field marked invalid keeps a red hint
     * after it gains focus.
     */
    private fun resetField(editText: TextInputEditText) {
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        editText.setTextColor(colorBlackText)
    }
    // endregion
}
