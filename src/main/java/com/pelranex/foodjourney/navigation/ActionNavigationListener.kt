/*
 * Turns navigation actions into activity calls: an OpenExternalBrowser action opens its URL
 * through the held activity, and every other action is silently ignored.
 */
package com.pelranex.foodjourney.navigation

import androidx.appcompat.app.AppCompatActivity
import com.dralanor.pilot.navigation.PilotActionNavigationListener
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationAction

class ActionNavigationListener(private val activity: AppCompatActivity) :
    PilotActionNavigationListener<NavigationAction>() {
    override fun handleAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.OpenExternalBrowser -> {
                activity.startExternalBrowser(action.url)
            }
            else -> {
            }
        }
    }
}
