/*
 * A FrameLayout that hosts a ComposeView rendering ToastView from its own private ToastViewModel.
 * show writes into that model's Compose state, which ToastView reads.
 */
package com.pelranex.toast

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.pelranex.common.toast.Toast

class ToastContainerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Created per view instance, not obtained from a ViewModelProvider.
     */
    private val viewModel = ToastViewModel()

    private val composeView = ComposeView(context)

    init {
        this.addView(composeView)

        composeView.setContent {
            ToastView(viewModel)
        }
    }

    fun show(toast: Toast?) {
        // Null is stored as given.
        viewModel.toast.value = toast
    }
}
