/*
 * Turns a view-model activity into a modal screen: onCreate enables activity transitions and
 * installs them before the base setup, then sets Compose content that wraps the subclass's
 * ModalContent in a ModalContainer, which reports overlay taps and passes the isModal flag.
 */
package com.pelranex.common

import android.os.Bundle
import android.transition.Fade
import android.transition.Slide
import android.view.Window
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.dralanor.coffeeshop.extensions.resBool
import com.pelranex.R
import com.pelranex.common.ui.ModalContainer
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.BaseViewModel
import com.pelranex.common.viewmodels.common.BaseViewModelController

/** A ViewModelActivity with the transitions to act as a modal screen */
abstract class ModalPelranexViewModelActivity<VMC : BaseViewModelController<VM, N>, VM : BaseViewModel, N : BaseNavigationDelegate> : PelranexViewModelActivity<VMC, VM, N>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this runs before
        // super.onCreate and setContent.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setEnterTransition()
        super.onCreate(savedInstanceState)
        setContent {
            ModalContainer(::onOverlayTapped) { isModal ->
                ModalContent(isModal)
            }
        }
    }

    fun onOverlayTapped() {
        finishAfterTransition()
    }

    private fun setEnterTransition() {
        // Slide when modalsAreModal is false, otherwise Fade; the same transition object serves as
        // both the enter and the exit transition.
        val transition = if (!resBool(R.bool.modalsAreModal)) {
            Slide()
        } else {
            Fade()
        }
        transition.excludeTarget(android.R.id.statusBarBackground, true)
        transition.excludeTarget(android.R.id.navigationBarBackground, true)
        window.enterTransition = transition
        window.exitTransition = transition
    }

    @Composable
    abstract fun ModalContent(isModal: Boolean)
}
