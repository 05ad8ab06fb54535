/*
 * Routes each deep-link navigation request to the part of the app that can show it. Some requests
 * switch the main section or push a product fragment through the updatable activity. Others build
 * an intent and pass it to the injected startActivity function. The rest, such as login, dialogs,
 * SSO, URLs and the food journey, are passed on to the base activity. The class holds no state of
 * its own beyond these constructor collaborators, so the calls can come in any order.
 */
package com.pelranex

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.application.MainSection
import com.pelranex.bridge.DialogNavigationDataCore
import com.pelranex.bridge.SSONavigationDataCore
import com.pelranex.bridge.toCommon
import com.pelranex.common.analytics.Screen
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.products.viewmodels.ProductListOrigin
import com.pelranex.controller.deeplinking.external.ExternalDeepLink
import com.pelranex.extensions.isPackageInstalled
import com.pelranex.main.UpdatableActivity
import com.pelranex.order.OrderHistoryActivity
import com.pelranex.order.OrderInfo
import com.pelranex.product.ProductListFragment
import com.pelranex.productdetails.ProductDetailsFragment
import com.pelranex.service.CurrencyFormatter
import com.pelranex.stores.BaseStoreLocatorActivity
import com.pelranex.util.toCommonType
import com.pelranex.viewmodel.DeepLinkingNavigationDelegate

/**
 * Launching activities and opening the cart go through function parameters rather than direct
 * calls, so the owner decides how an intent is started or how the cart is shown.
 */
class DeepLinkNavigationDelegateImpl constructor(
    private val context: Context,
    private val currencyFormatter: CurrencyFormatter,
    private val updatableActivity: UpdatableActivity,
    private val startActivity: (Intent) -> Any,
    private val openCart: () -> Any,
    private val baseActivity: BaseActivity
) : DeepLinkingNavigationDelegate {

    override fun navigateToTab(tab: MainSection, route: SCRATCHRoute) {
        // The section is converted to the common type that changeSection expects, and the route
        // goes along unchanged so the section can use it.
        val commonSection = tab.toCommon()
        updatableActivity.changeSection(commonSection, route)
    }

    override fun navigateToLogin(postLoginRoute: SCRATCHRoute) {
        baseActivity.navigateToGigya(
            GigyaNavigationData.Login(
                postLoginRoute = postLoginRoute.persistableString,
                screen = Screen.Undefined
            )
        )
    }

    override fun navigateToLoginConfirmationDialog(dialogNavigationData: DialogNavigationDataCore) {
        baseActivity.showDialog(dialogNavigationData.toCommonType())
    }

    override fun navigateToTada(route: SCRATCHRoute) {
        baseActivity.navigateToFoodJourney()
    }

    override fun navigateToCart(route: SCRATCHRoute) {
        openCart()
    }

    override fun navigateToProductDetails(route: SCRATCHRoute) {
        updatableActivity.pushFragment(ProductDetailsFragment.newInstance(route))
    }

    override fun navigateToProductSearchResults(route: SCRATCHRoute) {
        // The search term and category are read from the route's "searchTerm" and
        // "categoryInternalName" parameters and wrapped as a search origin for the product list.
        val fragment =
            ProductListFragment.newInstance(ProductListNavigationData(ProductListOrigin
                .Search(searchTerm = route.getParam("searchTerm"),
                        categoryName = route.getParam("categoryInternalName"))))
        updatableActivity.pushFragment(fragment)
    }

    override fun navigateToRecipeList(route: SCRATCHRoute) {
        startActivity(Henson.with(context)
                          .gotoRecipeListActivity()
                          .build())
    }

    override fun navigateToOrderDetails(route: SCRATCHRoute) {
        // The order details screen gets an OrderInfo built from the route, with amounts formatted
        // by the injected currency formatter.
        startActivity(
            Henson.with(context)
                .gotoOrderDetailsActivity()
                .orderInfo(OrderInfo.fromRoute(route, currencyFormatter))
                .build()
        )
    }

    override fun navigateToOrderHistory(route: SCRATCHRoute) {
        startActivity(
            Intent(context, OrderHistoryActivity::class.java)
        )
    }

    override fun navigateToStoreLocator(route: SCRATCHRoute) {
        // The store locator opens from the OTHER module with selection mode off, so it shows
        // stores without asking the user to pick one.
        startActivity(Henson.with(context)
                          .gotoStoreLocatorActivity()
                          .fromModule(BaseStoreLocatorActivity.Module.OTHER)
                          .storeSelectionMode(false)
                          .build())
    }

    override fun navigateToExternalDeepLink(externalDeepLink: ExternalDeepLink) {
        val packageName = externalDeepLink.androidExternalDeepLink.packageName
        val playStoreUrl = externalDeepLink.androidExternalDeepLink.playStoreUrl
        // If the target app is not installed, the user is sent to its store page through an
        // ACTION_VIEW intent on the store URL. Otherwise the app's launch intent is started. When
        // the package manager returns no launch intent, nothing is opened.
        if (!context.isPackageInstalled(packageName)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl))
            startActivity(intent)
        } else {
            context.packageManager.getLaunchIntentForPackage(packageName)?.let {
                startActivity(it)
            }
        }
    }

    override fun navigateToVoilaSSO(ssoNavigationDataCore: SSONavigationDataCore) {
        baseActivity.navigateToVoilaSSO(ssoNavigationDataCore)
    }

    override fun navigateToUrl(url: String) {
        baseActivity.navigateToUrl(url)
    }
}
