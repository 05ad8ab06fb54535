/*
 * Attaches a debug drawer to the main activity, built from debug-drawer library modules in a fixed
 * order: a button that shares the push messaging token, a "Deep Links" group of route buttons, the
 * device, build and settings info modules, and the screen-launcher group from
 * buildActivityActions. Every deep link button turns its label string into a SCRATCHRoute and
 * hands it to MainActivity.navigateToDeepLink. All button work runs only when the button is
 * tapped, so the activity passed in is captured by each click lambda.
 */
package com.pelranex.debug

import android.view.Gravity

import com.google.firebase.messaging.FirebaseMessaging
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.IntentUtil
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.R
import com.pelranex.core.LocalizedString
import com.pelranex.main.MainActivity

import io.palaima.debugdrawer.DebugDrawer
import io.palaima.debugdrawer.actions.ActionsModule
import io.palaima.debugdrawer.actions.ButtonAction
import io.palaima.debugdrawer.commons.BuildModule
import io.palaima.debugdrawer.commons.DeviceModule
import io.palaima.debugdrawer.commons.SettingsModule

object DebugDrawerBuilder {

    @JvmStatic
    fun attachDebugDrawer(activity: MainActivity, localizedStringSource: LocalizedStringSource) {
        // Modules show in the drawer in the order listed here; the theme and start gravity apply
        // to the whole drawer, and the built drawer is not stored or returned.
        DebugDrawer.Builder(activity).modules(
            ActionsModule(
                ButtonAction(localizedStringSource[LocalizedString.DEBUG_PANEL_SHARE_FCM_TOKEN]) {
                    // The token request is asynchronous, so sharing happens later in the
                    // completion listener, on whatever outcome the task reports.
                    FirebaseMessaging.getInstance().token.addOnCompleteListener {
                        // Reading result on a failed task throws instead of yielding null, so a
                        // token fetch failure shares nothing.
                        if (it.isSuccessful) IntentUtil.sendSharingIntent(activity, null, null, it.result)
                    }
                }
            ),
            buildDeepLinkActions(activity),
            DeviceModule(),
            BuildModule(),
            SettingsModule(),
            buildActivityActions(activity)
        ).withTheme(R.style.DebugDrawerTheme).gravity(Gravity.START).build()
    }

    /**
     * Each entry below becomes one button whose label is the same route string it navigates to.
     */
    private fun buildDeepLinkActions(activity: MainActivity): ActionsModule {
        // Query parameters and path segments, such as period=PAST or the fixed recipe id, stay
        // inside the string and reach SCRATCHRoute unchanged.
        return ActionsModule(
            "Deep Links",
            buildDeepLink(activity, "/shopping_lists"),
            buildDeepLink(activity, "/personalized_flyer"),
            buildDeepLink(activity, "/store_locator"),
            buildDeepLink(activity, "/my_offers"),
            buildDeepLink(activity, "/smile_offers"),
            buildDeepLink(activity, "/recipe_list"),
            buildDeepLink(activity, "/grocery"),
            buildDeepLink(activity, "/cart"),
            buildDeepLink(activity, "/meal_planner_carousel?period=CURRENT"),
            buildDeepLink(activity, "/meal_planner_recipe_list?period=PAST"),
            buildDeepLink(activity, "/meal_planner_recipe_details/DEC9D787-CC52-4672-B3D6-8A9679E621AC"),
            buildDeepLink(activity, "/stamps"),
            buildDeepLink(activity, "/stamps/login"),
            buildDeepLink(activity, "/stamps/promotions"),
            buildDeepLink(activity, "/stamps/about"),
            buildDeepLink(activity, "/stamps/gifting/create"),
            buildDeepLink(activity, "/stamps/gifting/redeem?gift_code=12345"),
            buildDeepLink(activity, "/gifting/redeem?gift_code=12345"),
            buildDeepLink(activity, "/curatedlist/invalid"),
            buildDeepLink(activity, "/curatedlist/newyear")
        )
    }

    private fun buildDeepLink(activity: MainActivity, deepLink: String): ButtonAction {
        // A new SCRATCHRoute is built on every tap from the captured string.
        return ButtonAction(deepLink) {
            activity.navigateToDeepLink(SCRATCHRoute(deepLink))
        }
    }
}
