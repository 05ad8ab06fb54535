/*
 * Shared base for settings forms. Subclasses receive save requests through onSaveClicked and reuse
 * helpers that strip phone text to digits and format it back, fill autocomplete fields from lookup
 * lists, and map a shown name to its stored value; CustomPhoneTextWatcherAdapter applies the phone
 * helpers as the user types.
 */
package com.pelranex.settings

import android.os.Bundle
import android.text.Editable
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.mikepenz.materialize.util.KeyboardUtil
import com.dralanor.coffeeshop.util.StringUtil
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil
import com.dralanor.coffeeshop.util.textwatcher.TextWatcherAdapter
import com.dralanor.scratch.core.SCRATCHCollectionUtils
import com.dralanor.scratch.core.SCRATCHStringUtils
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.pelranex.BaseFragment
import com.pelranex.common.fragmentdelegate.LegacyFragmentDelegate
import com.pelranex.common.main.viewmodel.LegacyScreen
import com.pelranex.controller.viewdata.LookUpValueListViewData

abstract class BaseSettingsSectionFragment(private val fragmentDelegate: LegacyFragmentDelegate = LegacyFragmentDelegate()) : BaseFragment(fragmentDelegate) {

	abstract fun onSaveClicked()

	override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
		super.onCreate(savedInstanceState, subscriptionManager)
		fragmentDelegate.onCreate(LegacyScreen.AddressBook)
	}

	protected fun stripNonNumberChars(string: String): String {
		// Spaces are removed before "ext:" is matched, so "(416) 555-1234 ext: 99" becomes
		// "416555123499"; letters and other symbols are kept.
		return string.replace("(", "").replace(")", "").replace("-", "").replace(" ", "").replace("ext:", "")
	}

	protected fun getPhoneNumberFromString(phoneNumberString: String): String {
		val unformattedString = stripNonNumberChars(phoneNumberString)
		var phoneNumber = ""
		// Ten or more digits yield the first ten, and fewer yield an empty string rather than a
		// partial number.
		if (unformattedString.length > 9) {
			phoneNumber = unformattedString.substring(0, 10)
		}
		return phoneNumber
	}

	protected fun getExtensionFromPhoneNumberString(phoneNumberString: String): String {
		val unformattedString = stripNonNumberChars(phoneNumberString)
		var ext = ""
		if (unformattedString.length > 10) {
			ext = unformattedString.substring(10, unformattedString.length)
		}
		return ext
	}

	protected fun formatAsPhoneNumber(string: String): String {
		if (StringUtil.isNullOrEmpty(string) || string.contains("null")) {
			return ""
		}

		// Builds the result group by group and stops at the first group the input doesn't reach:
		// "41655" gives "(416) 55", "4165551234" gives "(416) 555-1234" and "416555123499" gives
		// "(416) 555-1234 ext: 99".
		var phoneString = ""
		if (string.isNotEmpty()) {
			phoneString = "("
		}
		// Area code
		phoneString += if (string.length < 4) string else string.substring(0, 3) + ") "
		if (string.length <= 3) {
			return phoneString
		}
		// Exchange
		phoneString += if (string.length < 6) string.substring(3, string.length) else string.substring(3, 6) + "-"
		if (string.length <= 6) {
			return phoneString
		}
		// Line number, then extension beyond ten digits
		phoneString += if (string.length <= 10) {
			string.substring(6, string.length)
		} else {
			string.substring(6, 10) + " ext: " + string.substring(10, string.length)
		}
		return phoneString
	}

	protected fun setupAutoCompleteField(field: AutoCompleteTextView?, listViewData: LookUpValueListViewData) {
		val autoCompleteArray = ArrayList<String>()
		for (lookupValue in listViewData.values) {
			autoCompleteArray.add(lookupValue.displayName)
		}
		val adapter = ArrayAdapter(field!!.context, android.R.layout.simple_dropdown_item_1line, autoCompleteArray)
		field.setAdapter<ArrayAdapter<String>>(adapter)

		field.setOnClickListener {
			KeyboardUtil.hideKeyboard(activity)
			// The keyboard is hidden first, and showDropDown is handed to ThreadUtil.runOnUiThread
			// with 200 as its second argument.
			ThreadUtil.runOnUiThread(Runnable { field?.showDropDown() }, 200)
		}
	}

	/**
	 * Returns the value of the first entry whose display name matches exactly, or an empty string
	 * for a null or empty list, an empty display value or no match.
	 */
	protected fun getSaveValueFromLookupList(lookUpValueListViewData: LookUpValueListViewData?, displayValue: String): String {
		if (lookUpValueListViewData != null && SCRATCHCollectionUtils.isNotEmpty(lookUpValueListViewData.values) && SCRATCHStringUtils.isNotEmpty(displayValue)) {
			for (data in lookUpValueListViewData.values) {
				if (data.displayName == displayValue) {
					return data.value
				}
			}
		}
		return ""
	}

	inner class CustomPhoneTextWatcherAdapter(private val textView: EditText) : TextWatcherAdapter() {

		/**
		 * Set while this watcher rewrites the text, so the afterTextChanged call that its own
		 * setText triggers skips both branches.
		 */
		private var isEditing: Boolean = false
		private var isDeleting: Boolean = false

		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
			super.beforeTextChanged(s, start, count, after)
			// Any change that removes more characters than it adds counts as a deletion; the flag
			// is cleared at the end of afterTextChanged.
			if (after < count) {
				isDeleting = true
			}
		}

		override fun afterTextChanged(s: Editable) {
			if (!isEditing && !isDeleting) {
				isEditing = true
				textView.setText(formatAsPhoneNumber(stripNonNumberChars(s.toString())))
				textView.setSelection(textView.length())
				isEditing = false
			}
			// When a deletion leaves exactly ten digits, the leftover extension label is dropped:
			// deleting the last digit of "(416) 555-1234 ext: 9" leaves "(416) 555-1234 ext: ",
			// which is set back to "(416) 555-1234".
			if (!isEditing && isDeleting && stripNonNumberChars(s.toString().replace("ext: ", "")).length == 10) {
				isEditing = true
				textView.setText(s.toString().replace(" ext: ", ""))
				textView.setSelection(textView.length())
				isEditing = false
			}

			isDeleting = false
		}
	}
}
