/*
 * Builds the localized transfer buttons that send a set of recipes to the shopping list, to Voilà
 * or to the cart. Each button's tap first logs an analytics event built from the factory's origin,
 * a destination label and an optional recipe name. It then pushes a transfer route whose
 * navigation data carries the recipes, the chosen destination and the host's onTransfer callback.
 * The three methods differ only in button style, label key, analytics label, destination and
 * identifier.
 */
package com.pelranex.foodjourney.common.viewmodels.factory

import com.dralanor.pilot.components.PilotButton
import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.analytics.FJAnalytics
import com.pelranex.foodjourney.common.analytics.FJAnalyticsService
import com.pelranex.foodjourney.common.configuration.HostCallback
import com.pelranex.foodjourney.common.localization.KWordTranslation
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import com.pelranex.foodjourney.common.viewmodels.TransferNavigationData
import com.pelranex.foodjourney.common.viewmodels.components.StyledButton
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRoute
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The origin is fixed per instance, so every event logged by buttons from one factory carries the
 * same content type.
 */
class TransferButtonFactory(
    private val i18N: I18N,
    private val navigationManager: NavigationManager,
    private val hostCallback: HostCallback,
    private val origin: Origin,
) {

    /**
     * Primary-styled button. The click lambda keeps the recipes reference given here, so a
     * different recipe set needs a new button.
     */
    fun list(recipes: List<RecipeListViewData>, recipeName: String? = null): StyledButton<String> {
        return StyledButton.primary(
            PilotButton(
                MutableStateFlow(
                    i18N.get(KWordTranslation.BUTTON_TRANSFER_TO_LIST)
                ),
            ) {
                // recipeName defaults to null, and that null is passed to the analytics event as
                // is.
                FJAnalyticsService.trackEvent(FJAnalytics.transferItems(origin.asContentType, "Shopping list", recipeName))
                // The host's onTransfer is handed over as a bound reference and is not called
                // here; code that handles the route decides when it runs.
                val transferNavigationData = TransferNavigationData(
                    recipes = recipes,
                    destination = TransferNavigationData.Destination.LIST,
                    callback = hostCallback::onTransfer,
                )
                // All three buttons push this same TransferToList route, so only the Destination
                // value in the navigation data tells list, Voilà and cart apart.
                navigationManager.push(
                    NavigationRoute.TransferToList(navigationData = transferNavigationData),
                )
            },
            identifier = "button-transfer-to-list",
        )
    }

    /**
     * Same flow as list, but uses the voila style, its own label key and the VOILA destination.
     */
    fun voila(recipes: List<RecipeListViewData>, recipeName: String? = null): StyledButton<String> {
        return StyledButton.voila(
            PilotButton(
                MutableStateFlow(
                    i18N.get(KWordTranslation.BUTTON_TRANSFER_TO_VOILA)
                ),
            ) {
                // The escape makes the analytics label read "Voilà".
                FJAnalyticsService.trackEvent(FJAnalytics.transferItems(origin.asContentType, "Voil\u00e0", recipeName))
                val transferNavigationData = TransferNavigationData(
                    recipes = recipes,
                    destination = TransferNavigationData.Destination.VOILA,
                    callback = hostCallback::onTransfer,
                )
                navigationManager.push(
                    NavigationRoute.TransferToList(navigationData = transferNavigationData),
                )
            },
            identifier = "button-transfer-to-voila",
        )
    }

    /**
     * Ghost-styled variant that sends the recipes to the CART destination.
     */
    fun cart(recipes: List<RecipeListViewData>, recipeName: String? = null): StyledButton<String> {
        return StyledButton.ghost(
            PilotButton(
                MutableStateFlow(
                    i18N.get(KWordTranslation.BUTTON_TRANSFER_TO_CART)
                ),
            ) {
                FJAnalyticsService.trackEvent(FJAnalytics.transferItems(origin.asContentType, "Cart", recipeName))
                val transferNavigationData = TransferNavigationData(
                    recipes = recipes,
                    destination = TransferNavigationData.Destination.CART,
                    callback = hostCallback::onTransfer,
                )
                navigationManager.push(
                    NavigationRoute.TransferToList(navigationData = transferNavigationData),
                )
            },
            identifier = "button-transfer-to-cart",
        )
    }

    /**
     * Says which screen built the buttons. asContentType gives the analytics content type, for
     * example MY_MENUS maps to "My menus".
     */
    enum class Origin {
        RECIPE,
        MY_MENUS;

        val asContentType: String
            get() = when(this) {
                RECIPE -> "Recipe"
                MY_MENUS -> "My menus"
            }
    }
}
