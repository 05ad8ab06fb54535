/*
 * Binds an activity to a view-model controller and forwards lifecycle events, back presses and
 * returned results to it. The activity itself must implement the navigation delegate type. The
 * delegate is attached in onCreate and onResume and cleared in onPause, so the controller holds no
 * delegate while the activity is paused.
 */
package com.pelranex.common

import android.os.Bundle
import androidx.activity.addCallback
import com.dralanor.coffeeshop.extensions.multiLet
import com.pelranex.BaseActivity
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.BaseViewModel
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.main.UpdatableActivity

abstract class PelranexViewModelActivity<VMC : BaseViewModelController<VM, N>, VM : BaseViewModel, N : BaseNavigationDelegate> : BaseActivity(), UpdatableActivity {

    val viewModel: VM by lazy { viewModelController.viewModel }
    abstract val viewModelController: VMC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setNavigationDelegate()

        // Skipped when restoring from saved state, so the controller's onCreate runs only on first
        // creation.
        if (savedInstanceState == null) {
            viewModelController.onCreate()
        }

        // Let the view model controller handle back first, otherwise close the activity
        onBackPressedDispatcher.addCallback(this) {
            // onPlatformBackPressed returns true when the controller consumed the back press;
            // false closes the activity.
            if (!viewModelController.onPlatformBackPressed()) {
                finish()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setNavigationDelegate() {
        // Throws IllegalStateException when the activity does not implement
        // BaseNavigationDelegate; the cast to N is unchecked.
        val navigationDelegate = this as? BaseNavigationDelegate
            ?: throw IllegalStateException("ViewModelActivity ${this::class.simpleName} must conform to its navigation delegate")
        viewModelController.navigationDelegate = navigationDelegate as N
    }

    override fun handleActivityResult(resultKey: String, resultData: String) {
        super.handleActivityResult(resultKey, resultData)
        viewModelController.handleBackData(resultKey, resultData)
    }

    override fun onResume() {
        super.onResume()
        setNavigationDelegate()
        viewModelController.onAppear()
    }

    override fun onPause() {
        super.onPause()
        viewModelController.navigationDelegate = null
        viewModelController.onDisappear()
    }

    override fun setFragmentResult(resultKey: String?, resultSerializedData: String?) {
        super.setFragmentResult(resultKey, resultSerializedData)
        // Forwards to the controller only when both key and data are non-null.
        multiLet(resultKey, resultSerializedData) { key, data ->
            viewModelController.handleBackData(key, data)
        }
    }

    companion object {
        const val navigationDataKey = "NavigationData"

        const val resultKeyKey = "ResultKey"
        const val resultDataKey = "ResultData"
    }
}
