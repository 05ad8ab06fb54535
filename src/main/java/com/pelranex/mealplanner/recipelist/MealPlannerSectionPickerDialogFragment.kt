/*
 * Shows a picker dialog for recipe list sections as a list of radio-button rows, each bound to its
 * own view model by a ViewModelAdapter. newInstance stores the route in the arguments as a
 * persistable string, and createViewModel rebuilds it and hands it to the view-model factory. When
 * the view model calls close, the chosen route goes to the hosting activity under the given key
 * and the dialog dismisses. On start the window is sized by device: a fixed-width window on
 * tablets and a full-width one anchored to the bottom on phones.
 */
package com.pelranex.mealplanner.recipelist

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.android.adapter.NoDiffCallback
import com.dralanor.scratch.viewmodel.android.adapter.ViewModelAdapter
import com.dralanor.scratch.viewmodel.android.factory.LifecycleAwareViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelComponentFactory
import com.pelranex.BR
import com.pelranex.R
import com.pelranex.databinding.FragmentMealPlannerSectionPickerDialogBinding
import com.pelranex.shared.DeviceUtil
import com.pelranex.util.DialogFragmentViewModel
import com.pelranex.viewmodel.mealplanner.recipelist.picker.MealPlannerRecipeListPickerNavigationDelegate
import com.pelranex.viewmodel.mealplanner.recipelist.picker.MealPlannerRecipeListPickerViewModel

/**
 * Width for the tablet window, passed through DimenUtils.getDensityPixels before use.
 */
private const val DIALOG_WINDOW_WIDTH = 375

@ItchInjectable
class MealPlannerSectionPickerDialogFragment : DialogFragmentViewModel<MealPlannerRecipeListPickerViewModel, MealPlannerRecipeListPickerNavigationDelegate>(),
    MealPlannerRecipeListPickerNavigationDelegate {
    companion object {
        const val routeParam = "route"
        const val fragmentTag = "prepTimeFilterDialog"

        fun newInstance(route: SCRATCHRoute): MealPlannerSectionPickerDialogFragment {
            return MealPlannerSectionPickerDialogFragment().apply {
                val args = Bundle()
                args.putString(routeParam, route.persistableString)
                arguments = args
            }
        }
    }

    private lateinit var binding: FragmentMealPlannerSectionPickerDialogBinding

    override fun createViewModel(): MealPlannerRecipeListPickerViewModel {
        val viewModelClass = MealPlannerRecipeListPickerViewModel::class.java
        // Requires the arguments set by newInstance; if they or the route key are missing, the
        // cast of null to String throws.
        val route = SCRATCHRoute(arguments?.get(routeParam) as String)
        val lifecycle: Lifecycle? = this.lifecycle
        val factory = WrapperViewModelComponentFactory(componentFactory, viewModelClass, lifecycle, route)
        val viewModelProvider = ViewModelProviders.of(this, factory)
        // The class name keys the stored wrapper, so ViewModelProvider returns the same instance
        // after the fragment is re-created.
        val key = viewModelClass.canonicalName ?: ""
        return if (lifecycle == null) {
            viewModelProvider.get(key, ViewModelWrapper::class.java).viewModel() as MealPlannerRecipeListPickerViewModel
        } else {
            val wrapper = viewModelProvider.get(key, LifecycleAwareViewModelWrapper::class.java)
            // Ties the wrapper to this fragment's lifecycle so the view model follows its states.
            wrapper.observeLifecycle(lifecycle)
            wrapper.viewModel() as MealPlannerRecipeListPickerViewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_meal_planner_section_picker_dialog,
            container,
            false
        )
        binding.viewModel = this.viewModel

        // NoDiffCallback is handed to the adapter in place of item-by-item diffing; each row
        // inflates item_radio_button and gets its view model through BR.viewModel.
        binding.itemList.adapter = ViewModelAdapter(
            R.layout.item_radio_button,
            BR.viewModel,
            NoDiffCallback()
        )

        return binding.root
    }

    override fun onStart(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onStart(subscriptionManager)
        val currentContext = context
        // A missing context takes the centred layout too, since the device type cannot be checked
        // without it.
        if (currentContext == null || DeviceUtil.isTablet(currentContext)) {
            setUpDialogMiddleOfScreen()
        } else {
            setUpDialogFullWidth()
        }
    }

    private fun setUpDialogFullWidth() {
        // Bottom gravity, match-parent width and zero decor padding make the dialog span the
        // screen edge to edge on phones.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val windowAttributes = dialog?.window?.attributes
        windowAttributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowAttributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The changed attributes are assigned back so the window applies the new size.
        dialog?.window?.attributes = windowAttributes
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    }

    private fun setUpDialogMiddleOfScreen() {
        val windowAttributes = dialog?.window?.attributes
        windowAttributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowAttributes?.width = DimenUtils.getDensityPixels(context, DIALOG_WINDOW_WIDTH)
        dialog?.window?.attributes = windowAttributes
    }

    override fun close(resultKey: String, route: SCRATCHRoute) {
        // The result is posted before dismiss; with no base activity it is dropped, but the dialog
        // still closes.
        baseActivity?.setFragmentResult(resultKey, route.persistableString)
        dismiss()
    }
}
