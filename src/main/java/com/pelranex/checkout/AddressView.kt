/*
 * Inflates the address text and the hidden missing-phone notice in init, then takes presenter
 * callbacks as CheckoutAddressChildPresenter.Listener. Text callbacks go through showText, which
 * puts the title above the body. The enable and visible setters only record flags that the address
 * click handler reads.
 */
package com.pelranex.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.R
import com.pelranex.core.LocalizedString
import com.pelranex.databinding.ViewMissingPhoneNumberBinding
import com.pelranex.presenter.ChildPresenterView
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter
import com.pelranex.presenter.checkout.address.viewdata.CheckoutAddressSummaryViewData

/**
 * Address section of checkout: the title, the chosen address (or the message shown in its
 * place) and the missing phone number notice. A tap on the address changes it, or adds one when
 * there is none; a tap on the notice asks for the phone number.
 */
@ItchInjectable
abstract class AddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CheckoutAddressChildPresenter.Listener,
    ChildPresenterView<CheckoutAddressChildPresenter> {

    /**
     * Filled by the inject call in init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var localizedStringSource: LocalizedStringSource

    /**
     * Null until setChildPresenter; clicks and attach calls before then do nothing.
     */
    private var presenter: CheckoutAddressChildPresenter? = null

    private val addressText: TextView
    private val missingPhoneNumber: ViewMissingPhoneNumberBinding

    private var addAddressEnabled = false
    private var changeAddressEnabled = false
    private var changeAddressVisible = false
    /**
     * Empty until attachListener resolves titleKey, so text shown earlier has no title line.
     */
    private var title = ""

    /**
     * The title of the section, e.g. shipping or billing address.
     */
    protected abstract val titleKey: LocalizedString

    init {
        orientation = VERTICAL
        val address = LayoutInflater.from(context).inflate(R.layout.view_checkout_address, this, false) as LinearLayout
        addView(address)
        // The address layout's first child must be a TextView, or this cast throws.
        addressText = address.getChildAt(0) as TextView
        missingPhoneNumber = ViewMissingPhoneNumberBinding.inflate(LayoutInflater.from(context), this, true)
        missingPhoneNumber.root.visibility = View.GONE
        AndroidScope.get().inject(this)

        // Change wins when it is both enabled and visible; otherwise add runs if enabled;
        // otherwise the click is ignored. With change enabled but hidden and add enabled,
        // addAddress runs.
        addressText.setOnClickListener {
            when {
                changeAddressEnabled && changeAddressVisible -> presenter?.changeAddress()
                addAddressEnabled -> presenter?.addAddress()
            }
        }
        missingPhoneNumber.addPhoneNumber.setOnClickListener { presenter?.addPhoneNumber() }
    }

    override fun setChildPresenter(childPresenter: CheckoutAddressChildPresenter) {
        presenter = childPresenter
    }

    override fun attachListener() {
        // Resolved on every attach, before the presenter is given this listener.
        title = localizedStringSource.get(titleKey)
        presenter?.attachListener(this)
    }

    override fun detachListener() {
        presenter?.detachListener()
    }

    private fun showText(body: String) {
        // A title Shipping with body 12 Main St gives two lines, Shipping then 12 Main St; an
        // empty title leaves the body alone.
        addressText.text = if (title.isEmpty()) body else "$title\n$body"
    }

    override fun hideNoPhoneNumberMessage() {
        missingPhoneNumber.root.visibility = View.GONE
    }

    override fun displayNoAddresses(errorMessage: String) {
        showText(errorMessage)
    }

    override fun displayAddress(viewData: CheckoutAddressSummaryViewData) {
        // No summary lines give an empty body, so only the title and a line break are shown.
        showText(viewData.summaryLines.joinToString("\n"))
    }

    override fun displayNoPhoneNumberMessage(missingPhoneNumberMessage: String) {
        missingPhoneNumber.missingPhoneNumberMessage.text = missingPhoneNumberMessage
        missingPhoneNumber.root.visibility = View.VISIBLE
    }

    override fun displayError(forcedMessage: String) {
        showText(forcedMessage)
    }

    override fun showPlaceholder() {
        showText("")
        missingPhoneNumber.root.visibility = View.GONE
    }

    override fun setAddAddressButtonEnabled(isVisible: Boolean) {
        addAddressEnabled = isVisible
    }

    override fun setChangeAddressButtonEnabled(isVisible: Boolean) {
        changeAddressEnabled = isVisible
    }

    override fun setChangeAddressButtonVisible(isVisible: Boolean) {
        changeAddressVisible = isVisible
        // Clickability is recomputed only here, from addAddressEnabled as last set.
        // setOnClickListener in init made the text clickable until the first call.
        addressText.isClickable = isVisible || addAddressEnabled
    }
}
