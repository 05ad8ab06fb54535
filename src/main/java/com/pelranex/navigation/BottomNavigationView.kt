/*
 * Hosts the Compose navigation bar inside a FrameLayout and lays an empty View over the grocery
 * tab, so view-based code can point at that tab. Nothing is drawn until setViewModel is called.
 * The bar's positioning callback then adds the anchor once, set slightly inside the button's
 * bounds.
 */
package com.pelranex.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.ComposeView
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.trikot.kword.KWord
import com.pelranex.common.main.viewmodel.MainViewModel

class BottomNavigationView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Property initializers run before a secondary constructor's body, so composeView already
        // exists here. It becomes child 0, which the childCount check in setViewModel relies on.
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private val composeView = ComposeView(context)
    /**
     * Empty view with no content of its own; it only gives a sized and placed target over the
     * grocery item.
     */
    internal val spotlightAnchor = View(context)

    fun setViewModel(viewModel: MainViewModel) {
        composeView.setContent {
            NavigationBarView(
                viewModel,
                i18N = KWord,
                onGroceryItemPositioned = {
                    // The anchor is added only once, on top of the positioned button
                    if (childCount == 1) {
                        // Example at density 2: the inset is 12 px. A 120 by 150 px button at
                        // (300, 0) gets an anchor of 144 by 126 px at (288, 12). It is wider than
                        // the button and shorter than it. Root coordinates match this layout
                        // because the ComposeView fills it from its origin.
                        val spotlightSpotinset = 6.dpToPx
                        val spotlightAnchorWidth = spotlightSpotinset + spotlightSpotinset
                        val positionInRoot = it.positionInRoot()
                        spotlightAnchor.x = positionInRoot.x - spotlightSpotinset
                        spotlightAnchor.y = positionInRoot.y + spotlightSpotinset
                        addView(spotlightAnchor, LayoutParams(it.size.width + spotlightAnchorWidth, it.size.height - spotlightSpotinset - spotlightSpotinset))
                        spotlightAnchor.requestLayout()
                    }
                }
            )
        }
    }
}
