/*
 * Shows a curated shopping list as a modal Compose screen and handles that screen's navigation
 * requests. The view model controller is built lazily from navigation data that the companion
 * intent stores as JSON and that is parsed back with fromJson. The lifecycle overrides pair a
 * slide-up entry with a slide-down exit and keep a transparent, dark-styled status bar with light
 * icons. Sharing goes through the app's intent utility, and product taps open product details with
 * the current price validity.
 */
package com.pelranex.shoppinglist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.core.view.WindowInsetsControllerCompat
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.AndroidScope
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.common.ModalPelranexViewModelActivity
import com.pelranex.common.addNavigationData
import com.pelranex.common.lists.curatedlist.CuratedListNavigationDelegate
import com.pelranex.common.lists.curatedlist.CuratedListViewModel
import com.pelranex.common.lists.curatedlist.CuratedListViewModelController
import com.pelranex.common.lists.lists.CuratedListDetailNavigationData
import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.controller.ProductController
import com.pelranex.extensions.getViewModelController
import com.pelranex.service.ValidityPeriod
import com.pelranex.service.analytics.SectionType
import com.pelranex.service.analytics.ShareContentType
import com.pelranex.util.PelranexIntentUtils

@ItchInjectable
class CuratedListDetailActivity :
        ModalPelranexViewModelActivity<
                        CuratedListViewModelController,
                        CuratedListViewModel,
                        CuratedListNavigationDelegate,
                        >(),
        CuratedListNavigationDelegate {

    /**
     * Created on first access. If the intent carries no navigation data, the controller gets null
     * instead of parsed list data.
     */
    private val viewModelControllerLazy = lazy {
        getViewModelController(
                CuratedListViewModelController::class,
                getNavigationData()?.let {
                    CuratedListDetailNavigationData.fromJson(it)
                },
        )
    }
    override val viewModelController: CuratedListViewModelController get() = viewModelControllerLazy.value

    @Composable
    override fun ModalContent(isModal: Boolean) {
        CuratedListDetailView(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dark style with a transparent colour matches setupSystemBars below, which also turns
        // off light-status-bar appearance.
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(android.graphics.Color.TRANSPARENT))
        // Entry animation; finish applies the matching slide-out-down.
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_movement)
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so that this exit transition takes effect for the closing
        // activity.
        overridePendingTransition(R.anim.no_movement, R.anim.slide_out_down)
    }

    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        super.setupSystemBars(windowInsetsController)
        // False keeps the status bar icons light, which suits the dark edge-to-edge style set in
        // onCreate.
        windowInsetsController.isAppearanceLightStatusBars = false
    }

    override fun openShareSheetForCuratedList(curatedListName: String, curatedDeepLink: String) {
        PelranexIntentUtils.createShareContentIntent(
                context = this,
                title = curatedListName,
                shareUrl = curatedDeepLink,
                shareContentType = ShareContentType.CURATED_LIST,
                localizedStringSource = localizedStringSource,
        )
    }

    override fun navigateToProductDetails(navigationData: ProductDetailsNavigationData) {
        // The product controller is looked up from the scope on each call. It is only used to get
        // price validity for the current period.
        val productController = AndroidScope.get().get(ProductController::class.java)

        // Opens product details with the add-to-cart button visible, no keyword replacement, and
        // ShoppingList recorded as the analytics origin.
        startActivity(
                Henson.with(this)
                        .gotoProductDetailsActivity()
                        .analyticsSectionTypeOrigin(SectionType.ShoppingList)
                        .hideAddToCart(false)
                        .isReplacingKeyword(false)
                        .productId(navigationData.productId)
                        .productName(navigationData.productName)
                        .priceValidityViewData(productController.getPriceValidityViewData(ValidityPeriod.CURRENT))
                        .build(),
        )
    }

    companion object {
        /**
         * The navigation data goes into the intent as JSON, and viewModelControllerLazy reads it
         * back with fromJson.
         */
        fun intent(context: Context, navigationData: CuratedListDetailNavigationData): Intent =
                Intent(context, CuratedListDetailActivity::class.java).apply {
                    addNavigationData(navigationData.toJson())
                }
    }
}
