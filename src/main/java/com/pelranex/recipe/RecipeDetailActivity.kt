/*
 * Hosts a recipe detail fragment built from a route string that arrives as an intent extra. The
 * screen slides up when it opens and slides down when it closes. The route field must be filled
 * before the base class asks for the initial fragment.
 */
package com.pelranex.recipe

import android.os.Bundle
import android.transition.Explode
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.BaseFragmentContainerActivity
import com.pelranex.R
import com.pelranex.main.UpdatableActivity

@ItchInjectable
class RecipeDetailActivity : BaseFragmentContainerActivity(true), UpdatableActivity {

    /**
     * Filled by the extra injector from the "route" extra. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var route: String

    override fun initialFragment(): Fragment = RecipeDetailFragment.newInstance(SCRATCHRoute(route))

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.enterTransition = Explode()

        // Sets the opening animation: this screen slides up while the previous screen stays still.
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_movement)
    }

    override fun finish() {
        super.finish()
        // This call comes right after super.finish so that it replaces the default closing
        // animation: the screen slides down over a still background.
        overridePendingTransition(R.anim.no_movement, R.anim.slide_out_down)
    }
}
