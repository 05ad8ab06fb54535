/*
 * A checkout form for first name, last name, email and phone that passes input events to a
 * CheckoutPickupDetailPresenter and shows its verdict on each field. setChildPresenter stores the
 * presenter and wires the focus, text and editor-action listeners. Until it runs,
 * setPersonalDetail uses fixed fallback length limits. The presenter reads values through the
 * getters and sends results back through the set...FieldWarning methods, each of which restyles
 * one field via validateField.
 */
package com.pelranex.checkout

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.mikepenz.materialize.util.KeyboardUtil
import com.dralanor.coffeeshop.extensions.bindColor
import com.dralanor.coffeeshop.extensions.bindDrawable
import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter
import com.pelranex.R
import com.pelranex.controller.viewdata.PersonalDetailViewData
import com.pelranex.databinding.ViewPickupDetailBinding
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.checkout.CheckoutPickupDetailPresenter
import com.pelranex.service.FieldVerificationType
import com.pelranex.util.CustomPhoneTextWatcherAdapter
import com.pelranex.util.PhoneNumberUtil

class PickupDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CheckoutPickupDetailPresenter.Listener, ChildPresenterView<CheckoutPickupDetailPresenter> {

    /**
     * Stays null until setChildPresenter runs. While it is null, attachListener and detachListener
     * do nothing and the length limits use their fallbacks.
     */
    private var presenter: CheckoutPickupDetailPresenter? = null

    private val drawableValid by bindDrawable(R.drawable.ic_valid)
    private val drawableInvalid by bindDrawable(R.drawable.ic_invalid)
    private val colorErrorRed by bindColor(R.color.error)
    private val colorBlackText by bindColor(R.color.onBackground)
    private val colorHint by bindColor(R.color.brandLightText)

    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this ConstraintLayout.
     */
    private val binding = ViewPickupDetailBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setPersonalDetail(viewData: PersonalDetailViewData) {
        binding.firstNameInput.setText(viewData.firstName)
        // Each call replaces the filter array, so the limit is whatever the presenter reports at
        // that moment. With no presenter the first name is capped at 30 characters.
        binding.firstNameInput.filters = arrayOf(InputFilter.LengthFilter(presenter?.maxFirstNameLength ?: 30))
        binding.lastNameInput.setText(viewData.lastName)
        binding.lastNameInput.filters = arrayOf(InputFilter.LengthFilter(presenter?.maxLastNameLength ?: 30))
        binding.emailInput.setText(viewData.email)
        binding.emailInput.filters = arrayOf(InputFilter.LengthFilter(presenter?.maxEmailLength ?: 50))
        // The phone number is shown formatted. getPhoneNumber passes the text through
        // stripNonNumberChars, so the presenter never reads the formatted form directly.
        binding.phoneInput.setText(PhoneNumberUtil.formatDisplayedPhoneNumber(viewData.phoneNumber))
        binding.phoneInput.filters = arrayOf(InputFilter.LengthFilter(presenter?.maxPhoneNumberLength ?: 26))

        // These run after all four setText calls. Any text watchers already installed fire on
        // those calls, and the styling applied here replaces whatever they set synchronously.
        validateField(binding.firstNameInput, viewData.isFirstNameValid(false))
        validateField(binding.lastNameInput, viewData.isLastNameValid(false))
        validateField(binding.emailInput, viewData.isEmailValid(false))
        validateField(binding.phoneInput, viewData.isPhoneNumberValid(false))
    }

    override fun getFirstName(): String = binding.firstNameInput.text.toString()

    override fun getLastName(): String = binding.lastNameInput.text.toString()

    override fun getEmail(): String = binding.emailInput.text.toString()

    override fun getPhoneNumber(): String = PhoneNumberUtil.stripNonNumberChars(binding.phoneInput.text.toString())

    override fun setFirstNameFieldWarning(isValid: FieldVerificationType) {
        validateField(binding.firstNameInput, isValid)
    }

    override fun setLastNameFieldWarning(isValid: FieldVerificationType) {
        validateField(binding.lastNameInput, isValid)
    }

    override fun setEmailFieldWarning(isValid: FieldVerificationType) {
        validateField(binding.emailInput, isValid)
    }

    override fun setPhoneNumberFieldWarning(isValid: FieldVerificationType) {
        validateField(binding.phoneInput, isValid)
    }

    override fun displayError(message: String) {
        Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Losing focus triggers a check with false, and every text change triggers one with true. What
     * the flag changes is decided by the presenter's check method.
     */
    private fun setupTextInput(textInput: EditText, checkValidity: (Boolean) -> Unit) {
        textInput.setOnFocusChangeListener { _, focused ->
            if (!focused) checkValidity(false)
        }
        textInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(e: Editable) {
                checkValidity(true)
            }
        })
        textInput.setOnEditorActionListener { _, actionId, _ ->
            genericOnEditorActionListenerCallback(textInput, actionId)
        }
    }

    /**
     * Only the DONE action is consumed: the keyboard is hidden and the field loses focus, which
     * fires its focus listener and a check with false. Other actions return false so the system's
     * default handling still runs. This path expects the view's context to be an Activity.
     */
    private fun genericOnEditorActionListenerCallback(editText: EditText, actionId: Int): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                KeyboardUtil.hideKeyboard(context as Activity)
                editText.clearFocus()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Each call adds new text watchers on top of any already present. Input typed before this call
     * triggers no checks.
     */
    override fun setChildPresenter(childPresenter: CheckoutPickupDetailPresenter) {
        this.presenter = childPresenter

        setupTextInput(binding.firstNameInput, childPresenter::checkFirstNameValidity)
        setupTextInput(binding.lastNameInput, childPresenter::checkLastNameValidity)
        setupTextInput(binding.emailInput, childPresenter::checkEmailValidity)
        // The phone field is wired by hand rather than through setupTextInput because it needs the
        // CustomPhoneTextWatcherAdapter as its watcher.
        binding.phoneInput.setOnFocusChangeListener { _, focused ->
            if (!focused) childPresenter.checkPhoneNumberValidity(false)
        }
        binding.phoneInput.addTextChangedListener(object : CustomPhoneTextWatcherAdapter(binding.phoneInput) {
            override fun afterTextChanged(e: Editable) {
                // The adapter's own handling runs first, so the presenter checks the text only
                // after that adapter has processed the change.
                super.afterTextChanged(e)
                childPresenter.checkPhoneNumberValidity(true)
            }
        })
        binding.phoneInput.setOnEditorActionListener { _, actionId, _ ->
            genericOnEditorActionListenerCallback(binding.phoneInput, actionId)
        }
    }

    override fun attachListener() {
        presenter?.attachListener(this)
    }

    override fun detachListener() {
        presenter?.detachListener()
    }

    /**
     * ERROR shows the invalid icon and turns the text, hint and highlight red. VALID and UNDEFINED
     * use the same colours and differ only in the icon: VALID shows the valid icon and UNDEFINED
     * shows none. Any other value leaves the field as it is.
     */
    private fun validateField(editText: TextInputEditText, type: FieldVerificationType) {
        when (type) {
            FieldVerificationType.VALID -> {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableValid, null)
                editText.setHintTextColor(colorHint)
                editText.highlightColor = colorHint
                editText.setTextColor(colorBlackText)
            }
            FieldVerificationType.ERROR -> {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableInvalid, null)
                editText.setHintTextColor(colorErrorRed)
                editText.highlightColor = colorErrorRed
                editText.setTextColor(colorErrorRed)
            }
            FieldVerificationType.UNDEFINED -> {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                editText.setHintTextColor(colorHint)
                editText.highlightColor = colorHint
                editText.setTextColor(colorBlackText)
            }
            else -> {
            }
        }
    }
}
