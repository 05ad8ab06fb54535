/*
 * Shows a product's details from a route that every newInstance overload serializes into the
 * fragment arguments under ROUTE. The fragment parses that route back for its view model and
 * screen info. Views are bound in onCreateView, the related-products grid is wired in
 * onViewCreated, and onResume listens for the incentive flag that starts the promo banner
 * animation. As the view model's navigation delegate, it pushes further detail fragments with a
 * shared element and opens ProductImageActivity from the image held in transitionImageView. It
 * also slides the promotional banner open or closed.
 */
package com.pelranex.productdetails

import android.app.ActivityOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.BaseViewModelFragment
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.bridge.toCoreType
import com.pelranex.common.main.viewmodel.LegacyScreen
import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.productdetails.ProductDetailsOrigin
import com.pelranex.controller.viewdata.PriceValidityViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.databinding.FragmentProductDetailsBinding
import com.pelranex.routes.RouteBuilder
import com.pelranex.service.ValidityPeriod
import com.pelranex.service.analytics.SectionType
import com.pelranex.shared.SharedElement
import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.shared.adapter.configureWithAdapter
import com.pelranex.util.MadeInQcAnimation
import com.pelranex.util.WatchableImageView
import com.pelranex.viewmodel.product.detail.ProductDetailNavigationDelegate
import com.pelranex.viewmodel.product.detail.ProductDetailViewModel
import com.pelranex.viewmodel.product.detail.ProductDetailViewModelMeta

/**
 * Argument key for the serialized route, which is the only state stored in the arguments.
 */
private const val ROUTE = "route"

@ItchInjectable
class ProductDetailsFragment : BaseViewModelFragment<ProductDetailViewModel, ProductDetailNavigationDelegate>(), ProductDetailNavigationDelegate, MadeInQcAnimation {
    companion object {
        /**
         * Nullable flags are collapsed with == true, so null becomes false. The validity period is
         * always null in this overload.
         */
        fun newInstance(
            productViewData: ProductViewData,
            sectionType: SectionType,
            listId: String?,
            isReplacingKeyword: Boolean?,
            hideAddToCart: Boolean?,
            searchTerm: String?
        ) = ProductDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(
                    ROUTE,
                    RouteBuilder.productDetailsWithProductId(
                        productViewData.productId,
                        productViewData.displayName,
                        sectionType.name,
                        listId,
                        isReplacingKeyword == true,
                        hideAddToCart == true,
                        searchTerm,
                        null
                    ).persistableString
                )
            }
        }

        /**
         * Only the id, name, section and validity period go into the route. This overload sets no
         * list, keyword, cart or search values.
         */
        fun newInstance(
            productViewData: ProductViewData,
            sectionType: SectionType,
            validityPeriod: ValidityPeriod?
        ) = ProductDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(
                    ROUTE,
                    RouteBuilder.productDetailsWithProductId(
                        productViewData.productId,
                        productViewData.displayName,
                        sectionType.name,
                        validityPeriod
                    ).persistableString
                )
            }
        }

        /**
         * Adds the screen source param to the route object passed in, so the caller's route
         * changes too, then stores its persistable string. When no section type is given, the
         * source is DeepLink.
         */
        fun newInstance(
            route: SCRATCHRoute,
            sectionType: SectionType = SectionType.DeepLink
        ): ProductDetailsFragment {
            route.addParam("product_detail_param_screen_source", sectionType.name)
            return ProductDetailsFragment().apply {
                arguments = Bundle().apply { putString(ROUTE, route.persistableString) }
            }
        }

        /**
         * Each origin-dependent value depends on the origin type. For a ShoppingList origin with
         * list id L, keyword flag true and search term S, the route gets L, true, hideAddToCart
         * true and S. For a Default origin it gets null, false, false and null.
         */
        fun newInstance(productDetailsNavigationData: ProductDetailsNavigationData) = ProductDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(
                    ROUTE,
                    RouteBuilder.productDetailsWithProductId(
                        productDetailsNavigationData.productId,
                        productDetailsNavigationData.productName,
                        productDetailsNavigationData.sectionType.sectionName,
                        when (val origin = productDetailsNavigationData.origin) {
                            is ProductDetailsOrigin.ShoppingList -> origin.shoppingListId
                            is ProductDetailsOrigin.Default -> null
                        },
                        when (val origin = productDetailsNavigationData.origin) {
                            is ProductDetailsOrigin.ShoppingList -> origin.isReplacingKeyword
                            is ProductDetailsOrigin.Default -> false
                        },
                        productDetailsNavigationData.origin is ProductDetailsOrigin.ShoppingList,
                        when (val origin = productDetailsNavigationData.origin) {
                            is ProductDetailsOrigin.ShoppingList -> origin.searchTerm
                            is ProductDetailsOrigin.Default -> null
                        },
                        productDetailsNavigationData.validityPeriod?.toCoreType()
                    ).persistableString
                )
            }
        }
    }

    private lateinit var binding: FragmentProductDetailsBinding
    override var madeInQcImage: ImageView? = null
    private lateinit var promotionHelper: PromotionHelper
    /**
     * Shared element for the zoom transition. In split screen it is the header picture; otherwise
     * it is the last grid image that finished loading. It stays null until one of these is set.
     */
    private var transitionImageView: ImageView? = null
    /**
     * Read from the arguments on each access, and null when the fragment has no arguments.
     */
    private val route: String? get() = arguments?.getString(ROUTE)
    private val bannerAnimationDuration = 300

    private val promoDetailsAnimationDuration = 500

    /**
     * Parsed from the route on each read. A missing product_name becomes an empty string, and only
     * the source value ProductDetailsMealPlannerMainIngredient marks the meal planner origin.
     */
    override val legacyScreen: LegacyScreen
        get() {
            return LegacyScreen.ProductDetails(
                productName = SCRATCHRoute(route).getParam("product_name") ?: "",
                isFromMealPlanner = SCRATCHRoute(route).getParam("product_detail_param_screen_source") == "ProductDetailsMealPlannerMainIngredient"
            )
        }

    override
    fun createViewModel(): ProductDetailViewModel {
        // The view model is built from the same route the arguments hold, so every route param
        // reaches it.
        return componentFactory.create(ProductDetailViewModel::class.java, SCRATCHRoute(route))
    }

    override
    fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        // Created here so it exists before onResume and the banner callbacks use it.
        promotionHelper = PromotionHelper()
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View? {
        binding = DataBindingUtil.inflate<FragmentProductDetailsBinding>(inflater, R.layout.fragment_product_details, container, false)
        binding.viewModel = viewModel
        binding.ivProductCellPicture.setOnClickListener {
            viewModel.didTapImage?.perform(it)
        }
        // The indicator stays up until onBecameVisible or onResume hides it.
        showDelayedLoadingIndicator()

        // In split screen the header picture is the zoom source right away. Outside split screen,
        // the grid's image listener sets it later.
        if (isSplitScreen()) {
            transitionImageView = binding.ivProductCellPicture
        }
        handleImageViewVisibility()
        return binding.root
    }

    override
    fun onBecameVisible() {
        super.onBecameVisible()
        hideLoadingIndicator()

        animateInMadeInQuebecLogo()
    }

    override
    fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        setupRecyclerView(subscriptionManager)
    }

    private fun setupRecyclerView(subscriptionManager: SCRATCHSubscriptionManager) {
        // Returns without wiring the grid when the fragment is detached.
        val context = context ?: return
        // Outside split screen, the image loaded in the grid is the shared element for the zoom transition
        val adapter = GridViewModelAdapter(object : WatchableImageView.OnImageLoadedListener{
            override fun onImageLoaded(watchableImageView: WatchableImageView) {
                if(!isSplitScreen()){
                    transitionImageView = watchableImageView
                }
            }
        })
        val nbColumns = if(isSplitScreen()) DimenUtils.getScreenWidth(context) / 2 else DimenUtils.getScreenWidth(context)

        binding.rvProductDetails.configureWithAdapter(context, nbColumns, adapter) {
            // Subscription to the grid data is made in the block passed to configureWithAdapter
            // rather than here.
            subscribeToRelatedProducts(subscriptionManager, adapter)
        }
    }

    private fun subscribeToRelatedProducts(subscriptionManager: SCRATCHSubscriptionManager, adapter: GridViewModelAdapter) {
        // Grid updates are delivered on the UI thread and registered with subscriptionManager.
        viewModel.observeOne(ProductDetailViewModelMeta.grid)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, SubscribeToRelatedProductsObserver(adapter))
    }

    /**
     * Returns false when the fragment is detached, because a null context makes the comparison
     * fail.
     */
    private fun isSplitScreen(): Boolean = context?.resources?.getBoolean(R.bool.productDetailSplitScreen) == true

    /**
     * Tells the view model to hide its image in split screen and to show it otherwise.
     */
    private fun handleImageViewVisibility() {
        if (isSplitScreen()) {
            binding.viewModel?.setIsImageHidden(true)
        } else {
            binding.viewModel?.setIsImageHidden(false)
        }
    }

    override
    fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onResume(subscriptionManager)
        // Hides the loading indicators of both this fragment and its activity.
        hideLoadingIndicator()
        baseActivity?.hideLoadingIndicator()
        // Only a true value starts the banner animation; false and null do nothing.
        viewModel.observeOne(ProductDetailViewModelMeta.isIncentiveAnimationEnabled)
            .observeOn(UiThreadDispatchQueue.newInstance())
            .subscribe(subscriptionManager, object : SCRATCHObserver<Boolean>() {
                override fun onNext(value: Boolean?) {
                    val canAnimate = value
                    if (canAnimate == true) {
                        animateIfNeeded()
                    }
                }
            })
    }

    private fun executeOpenBannerAnimation() {
        // Stops the helper's banner animation first, so it does not run alongside the slide below.
        promotionHelper.stopAnimation()
        (binding.rvProductDetails.layoutManager as? LinearLayoutManager)?.let { manager ->
            context?.let {
                // Scrolls the list to the top, offset by the grid spacing. This is skipped if the
                // layout manager is not a LinearLayoutManager or the fragment is detached.
                manager.scrollToPositionWithOffset(0, it.resources.getDimensionPixelOffset(R.dimen.grid_spacing))
            }
        }
        binding.productDetailViewOffer.translationY = 0f
        // Runs in two stages. First the offer view slides up by the promo details height over 300
        // ms. Then its end action drops the promo details in from above over 500 ms, and the close
        // button over 300 ms after a 200 ms delay.
        binding.productDetailViewOffer.animate()
            .translationY(-binding.productPromoDetails.measuredHeight.toFloat())
            .setDuration(bannerAnimationDuration.toLong())
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                // Placed one own height above its slot before it becomes visible, so it slides in
                // instead of appearing in place.
                binding.productPromoDetails.translationY = -binding.productPromoDetails.measuredHeight.toFloat()
                binding.productPromoDetails.visibility = View.VISIBLE
                binding.productPromoDetails.animate()
                    .translationY(0f)
                    .setDuration(promoDetailsAnimationDuration.toLong())
                    .setInterpolator(DecelerateInterpolator())
                    .start()

                binding.productDetailCloseOffer.translationY = -binding.productDetailCloseOffer.measuredHeight.toFloat()
                binding.productDetailCloseOffer.visibility = View.VISIBLE
                binding.productDetailCloseOffer.animate()
                    .translationY(0f)
                    .setStartDelay(200)
                    .setDuration(bannerAnimationDuration.toLong())
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            .start()
    }

    private fun executeCloseBannerAnimation() {
        // Runs in reverse. The promo details slide up over 500 - 200 = 300 ms, then the offer view
        // returns from above. Meanwhile the close button slides out over 300 ms.
        binding.productPromoDetails.translationY = 0f
        binding.productPromoDetails.animate()
            .translationY(-binding.productPromoDetails.measuredHeight.toFloat())
            .setDuration((promoDetailsAnimationDuration - 200).toLong())
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                binding.productDetailViewOffer.translationY = -binding.productDetailViewOffer.measuredHeight.toFloat()
                binding.productDetailViewOffer.animate()
                    .translationY(0f)
                    .setDuration(bannerAnimationDuration.toLong())
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            .start()

        binding.productDetailCloseOffer.translationY = 0f
        binding.productDetailCloseOffer.animate()
            .translationY(-binding.productDetailCloseOffer.measuredHeight.toFloat())
            .setDuration(bannerAnimationDuration.toLong())
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    private fun animateIfNeeded() {
        promotionHelper.animatePromoBannerIfRequired(binding.productDetailViewOffer)
    }

    override fun navigateToProductDetails(
        productViewData: ProductViewData,
        priceValidityViewData: PriceValidityViewData,
        sectionType: SectionType,
        item: Any?,
        listId: String?,
        isReplacingKeyword: Boolean?,
        hideAddToCart: Boolean?,
        searchTerm: String?
    ) {
        showDelayedLoadingIndicator()
        // item must be a SharedElement; anything else throws ClassCastException.
        val element = item as SharedElement

        // Looks up iv_made_qc in the tapped view's parent before animateOutMadeInQuebecLogo runs.
        madeInQcImage = (element.sourceView.parent as ViewGroup).findViewById(R.id.iv_made_qc)
        animateOutMadeInQuebecLogo()

        // Nothing is pushed when updatableActivity is null.
        updatableActivity?.pushFragment(
            newInstance(productViewData, sectionType, listId, isReplacingKeyword, hideAddToCart, searchTerm),
            element
        )
    }

    override fun navigateToImageZoomIn(productViewData: ProductViewData, sourceImageView: Any?) {
        // Taps are ignored until a transition image exists. Outside split screen, that means until
        // a grid image has loaded.
        if(transitionImageView == null) return

        // The transition name is passed along so ProductImageActivity can give its image the same
        // name for the shared element pairing.
        val intent = Henson.with(baseActivity)
            .gotoProductImageActivity()
            .productViewData(productViewData)
            .transitionName(transitionImageView?.transitionName)
            .build()
        val options =
            ActivityOptions.makeSceneTransitionAnimation(
                baseActivity,
                transitionImageView,
                transitionImageView?.transitionName
            )

        (baseActivity)?.startActivity(intent, options.toBundle())
    }

    override fun openPromotionalBanner() = executeOpenBannerAnimation()

    override fun closePromotionalBanner() = executeCloseBannerAnimation()

    override fun reset() {
        // Smoothly scrolls the list back to its first position.
        binding.rvProductDetails.smoothScrollToPosition(0)
    }
}
