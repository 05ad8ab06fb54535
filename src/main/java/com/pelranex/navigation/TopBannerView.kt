/*
 * Hosts the Compose BannerView for a RootViewModel inside a FrameLayout, filling the container
 * with one ComposeView.
 */
package com.pelranex.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.pelranex.common.root.viewmodel.RootViewModel

/**
 * viewModel has no default and comes last, so Kotlin callers pass it by name unless they give
 * every argument.
 */
class TopBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    viewModel: RootViewModel
) : FrameLayout(context, attrs, defStyleAttr) {

    private val composeView = ComposeView(context)

    init {
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Content is set once at construction and never changed afterwards.
        composeView.setContent { BannerView(viewModel = viewModel) }
    }
}
