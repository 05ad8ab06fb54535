/*
 * Wraps the Compose toolbar in a FrameLayout so view-based layouts can host it. The constructor
 * adds one ComposeView that fills the container, and nothing is drawn until setViewModel supplies
 * content.
 */
package com.pelranex.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.topbar.TopBarViewModel

class ToolbarContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val composeView = ComposeView(context)

    init {
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewModel(showUpButton: Boolean, viewModel: TopBarViewModel) {
        // Each call replaces the earlier content, so the up-button flag and view model stay fixed
        // until the next call.
        composeView.setContent {
            BannerTheme {
                ToolbarView(showUpButton = showUpButton, topBarViewModel = viewModel)
            }
        }
    }
}
