/*
 * Hosts a DialogFragment that renders the StandardDialog composable for a DialogViewModel.
 * newInstance puts DialogNavigationData into the fragment arguments. On first use, navigationData
 * is parsed lazily with DialogNavigationData.fromJson, and that data builds the view model
 * controller. The dialog has no title and is made full width on every resume.
 */
package com.pelranex.common.dialog

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import com.pelranex.common.PelranexViewModelDialogFragment
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.DialogViewModel
import com.pelranex.common.viewmodels.dialog.DialogViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import com.pelranex.extensions.setUpDialogFullWidth
import com.pelranex.extensions.toBundle

open class StandardViewModelFragmentDialog :
    PelranexViewModelDialogFragment<DialogViewModelController, DialogViewModel, BaseNavigationDelegate>() {
    private val navigationData: DialogNavigationData by lazy {
        navigationDataFromJson { DialogNavigationData.fromJson(it) }
    }

    override val viewModelController: DialogViewModelController by lazy {
        getViewModelController(DialogViewModelController::class, navigationData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the style is already in place when the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Done in onResume, so the width is applied again each time the dialog returns to the
        // foreground.
        setUpDialogFullWidth()
    }

    companion object {
        fun newInstance(
            navigationData: DialogNavigationData
        ): StandardViewModelFragmentDialog {
            val fragment = StandardViewModelFragmentDialog()
            // Fragments are recreated through the no-argument constructor, so the navigation data
            // travels in the arguments instead of a constructor parameter.
            fragment.arguments = navigationData.toBundle()
            return fragment
        }
    }

    @Composable
    override fun ComposableContent(viewModel: DialogViewModel) {
        StandardDialog(viewModel = viewModel)
    }
}
