/*
 * Shows a flyer as a zoomable storefront and sends taps on its areas to a web page, a recipe
 * detail or a product detail. The flyerViewData field must be set before onCreate runs. onCreate
 * shows the loading view, installs the Picasso image loader and subscribes to the flyer content
 * for flyerViewData. On success, the content's SFML text is parsed into a StoreFront, and the view
 * built from it goes into wayfinderView. The annotations saved from that same result become the
 * lookup table for onAreaClicked, which matches a tapped area's itemId against each annotation's
 * product itemId.
 */
package com.pelranex.flyer.detail

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil

import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.SFSourceArea
import com.fenrolor.sfml.StoreFront
import com.fenrolor.sfml.helpers.ImageLoader
import com.fenrolor.sfml.helpers.SFMLHelper
import com.fenrolor.sfml.helpers.StorefrontViewBuilder
import com.fenrolor.sfml.views.SourceImageView
import com.fenrolor.sfml.views.ZoomScrollView
import com.google.android.material.snackbar.Snackbar
import com.dralanor.coffeeshop.extensions.setGone
import com.dralanor.coffeeshop.extensions.setVisible
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.pelranex.BaseSubscriptionActivity
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.controller.FlyerController
import com.pelranex.controller.ProductController
import com.pelranex.controller.viewdata.FenrolorAnnotationViewData
import com.pelranex.controller.viewdata.FenrolorProductViewData
import com.pelranex.controller.viewdata.FlyerContentViewData
import com.pelranex.controller.viewdata.FlyerViewData
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.databinding.ActivityFenrolorFlyerBinding
import com.pelranex.routes.RouteBuilder
import com.pelranex.service.analytics.RecipeTapSource
import com.pelranex.service.analytics.Screen
import com.pelranex.service.analytics.SectionType

import java.io.ByteArrayInputStream

@ItchInjectable
class FenrolorFlyerActivity : BaseSubscriptionActivity(), SourceImageView.OnAreaClickListener {
    /**
     * Must be assigned before use: flyerController is used at once in onCreate, and
     * productController only once a product area is tapped.
     */
    lateinit var productController: ProductController
    lateinit var flyerController: FlyerController

    /**
     * Filled from the 'flyerViewData' intent extra by the ExtraInjector; both the flyer content
     * request and the price validity passed to product details come from it.
     */
    lateinit var flyerViewData: FlyerViewData

    /**
     * Empty until flyer content loads, so a tap before then finds no annotation and does nothing.
     */
    private var annotationList: List<FenrolorAnnotationViewData> = listOf()

    private lateinit var binding: ActivityFenrolorFlyerBinding

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fenrolor_flyer)

        binding.flyerLoading.setVisible()

        // Set before any storefront view is built, so images requested through the ImageLoader
        // service go through Picasso.
        HelperManager.getService(ImageLoader::class.java).setImageLoader(FenrolorPicassoImageLoader())

        // Load Flyer
        flyerController.getFlyerContent(flyerViewData)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager) { callbackData ->
                if (callbackData.isSuccess) {
                    // The result is read only on success, and parsing and view insertion run on
                    // the UI thread because of the observeOn above.
                    handleFlyerContent(callbackData.result)
                } else {
                    // A null error falls back to an empty message, so a snackbar still appears
                    // when no cause is given.
                    Snackbar.make(binding.wayfinderView, callbackData.error?.localizedMessage ?: "", Snackbar.LENGTH_SHORT).show()
                }
            }

        binding.flyerClose.setOnClickListener {
            onCloseClicked()
        }
    }

    override fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        super.setupSystemBars(windowInsetsController)
        // False asks for light navigation bar icons over the bar, whose colour comes from
        // navigationBarColor below.
        windowInsetsController.isAppearanceLightNavigationBars = false
    }

    @get:ColorRes
    override val navigationBarColor: Int get() = R.color.primary

    /**
     * Annotations are stored before parsing, so they are kept even if parsing or view building
     * throws; any exception is only logged.
     */
    private fun handleFlyerContent(flyerContentViewData: FlyerContentViewData) {
        try {
            annotationList = flyerContentViewData.annotations

            val sFMLHelper = HelperManager.getService(SFMLHelper::class.java)
            // The SFML string is encoded with Kotlin's default UTF-8 and given to the parser as a
            // stream.
            val storeFront: StoreFront = sFMLHelper.parseStorefront(ByteArrayInputStream(flyerContentViewData.sfmlContent.toByteArray()))
            onStorefrontLoaded(storeFront)
        } catch (e: Exception) {
            Log.e(FenrolorFlyerActivity::class.java.name, "Unable to parse SFML", e)
        }
    }

    override fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onResume(subscriptionManager)
        analyticsController.trackScreenView(Screen.FlyerPages)
    }

    /**
     * Takes only the first emission for the product id, then opens product details with the id and
     * display name from the returned product, not from the tapped view data.
     */
    private fun openProductDetail(productViewData: FenrolorProductViewData, priceValidityViewData: PriceValidityViewData) {
        val subscriptionManager = SCRATCHSubscriptionManager()
        productController.getProductByProductId(productViewData.productId, priceValidityViewData).first().subscribe(subscriptionManager) { callbackData ->
            val callbackDataResult = callbackData.result
            if (callbackData.isSuccess && callbackDataResult != null) {
                startActivity(Henson.with(this)
                    .gotoProductDetailsActivity()
                    .analyticsSectionTypeOrigin(SectionType.FenrolorFlyer)
                    .hideAddToCart(false)
                    .isReplacingKeyword(false)
                    .priceValidityViewData(priceValidityViewData)
                    .productId(callbackDataResult.productId)
                    .productName(callbackDataResult.displayName)
                    .build()
                )
            } else {
                showLegacyToastErrorMessage(callbackData.error?.localizedMessage ?: "")
            }
        }
    }

    private fun onCloseClicked() {
        finish()
    }

    private fun onStorefrontLoaded(storeFront: StoreFront) {
        // The cast assumes the builder returns a ZoomScrollView; any other type throws
        // ClassCastException, which handleFlyerContent catches and logs.
        val view = StorefrontViewBuilder(this, storeFront).setAreaClickListener(this).build() as ZoomScrollView
        // Index 0 puts the storefront beneath any children already in wayfinderView, filling it in
        // both directions.
        binding.wayfinderView.addView(view, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        binding.wayfinderView.isWayfinderEnabled = false
        binding.flyerLoading.setGone()
    }

    override fun onAreaLongPressed(view: View?, area: SFSourceArea?) {

    }

    /**
     * A null area, missing itemAttributes or no matching annotation all end silently; with
     * duplicate itemIds, find takes the first annotation in list order.
     */
    override fun onAreaClicked(view: View?, area: SFSourceArea?) {
        area?.itemAttributes?.let { itemAttributes ->
            val tappedAnnotation = annotationList.find { it.fenrolorProductViewData.itemId == itemAttributes.itemId }
            tappedAnnotation?.let {
                handleAnnotationTapped(it)
            }
        }
    }

    private fun handleAnnotationTapped(annotation: FenrolorAnnotationViewData) {
        val product = annotation.fenrolorProductViewData
        val productId = annotation.productId
        // For example, a recipe product opens recipe detail, while a product of any other type
        // besides webLinkOut goes to product detail only when the annotation has a productId.
        when (product.productType) {
            FenrolorProductViewData.FenrolorProductType.webLinkOut -> {
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                // The link opens in a Custom Tab instead of a screen of this app.
                customTabsIntent.launchUrl(this, Uri.parse(product.getWebUrl()))
            }
            FenrolorProductViewData.FenrolorProductType.recipe -> startActivity(
                Henson.with(this)
                    .gotoRecipeDetailActivity()
                    .route(RouteBuilder.recipeDetails(
                        product.productId,
                        product.webUrl,
                        RecipeTapSource.Flyer)
                        .persistableString)
                    .build()
            )
            else -> {
                // The annotation's productId only gates this branch; the product lookup itself
                // uses the product view data's productId.
                productId?.let {
                    val priceValidityViewData: PriceValidityViewData = flyerViewData.priceValidityViewData

                    openProductDetail(product, priceValidityViewData)
                }
            }
        }
    }
}
