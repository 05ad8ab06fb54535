/*
 * A modal activity that hosts EditAddressFragment for adding or editing one address. Its three
 * public fields are filled from intent extras by EditAddressActivity$$ExtraInjector.inject and
 * passed to the fragment on first creation, and currentAddress also picks the toolbar title. The
 * toolbar's save action is forwarded to the hosted settings fragment, and popping a fragment
 * closes the whole activity.
 */
package com.pelranex.settings

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseModalActivity
import com.pelranex.R
import com.pelranex.controller.viewdata.AddressViewData
import com.pelranex.core.LocalizedString
import com.pelranex.extensions.fragmentAt
import com.pelranex.shared.TintHelper

@ItchInjectable
class EditAddressActivity : BaseModalActivity() {
	/**
	 * Plain fields so the injector can assign them directly; a null address means a new one is
	 * being added.
	 */
	@JvmField
	var currentAddress: AddressViewData? = null
	@JvmField
	var voilaDialogIsTransferType: Boolean = false
	@JvmField
	var shouldShowVoilaDialogAndBanner: Boolean = false

	val toolbar: Toolbar
		get() = findViewById(R.id.toolbar)

	private fun initialFragment(): EditAddressFragment {
		return EditAddressFragment.newInstance(voilaDialogIsTransferType, shouldShowVoilaDialogAndBanner, currentAddress)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Excludes the window's view tree, descendants included, from autofill.
		preventAutocomplete()
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_edit_adress)
		setSupportActionBar(toolbar)
		supportActionBar?.setDisplayUseLogoEnabled(false)
		supportActionBar?.setDisplayShowTitleEnabled(true)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)


		// Adds the fragment only when the container is empty, so a fragment restored after
		// recreation is not duplicated.
		if (supportFragmentManager.findFragmentById(R.id.main_container) == null) {
			supportFragmentManager.beginTransaction()
					.add(R.id.main_container, initialFragment())
					.commit()
		}
	}

	private fun preventAutocomplete() {
		window.decorView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		toolbar.inflateMenu(R.menu.profile_menu)
		toolbar.title = if (currentAddress == null) {
			localizedStringSource.get(LocalizedString.PROFILE_ADDRESS_BOOK_NEW_ADDRESS)
		} else {
			localizedStringSource.get(LocalizedString.PROFILE_ADDRESS_BOOK_EDIT_ADDRESS)
		}
		toolbar.navigationIcon = TintHelper.createDrawable(R.color.toolbarText,
				R.drawable.ic_close_white_24dp, this)
		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.action_save -> {
				val fragment = supportFragmentManager.fragmentAt(0)
				if (fragment is BaseSettingsSectionFragment) {
					fragment.onSaveClicked()
				}
				// The save event is consumed even when the first fragment is not a settings
				// fragment.
				return true
			}
			else -> return super.onOptionsItemSelected(item)
		}
	}

	override fun popFragment() {
		finish()
	}
}
