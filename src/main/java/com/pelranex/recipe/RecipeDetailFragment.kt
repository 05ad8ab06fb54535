/*
 * Shows one recipe's details in a fragment that builds its own view model and also acts as that
 * model's navigation delegate. When the view is created, it sizes the header image from the screen
 * height and styles the HTML preparation steps. It also attaches a scroll listener that moves and
 * fades the image, and it holds back the shared-element enter transition until the image has been
 * measured. Closing slides and fades the scroll content and then finishes the activity; a flag
 * makes later close requests do nothing. The scroll listener reads imageHeight and
 * actionBarHeight, which onViewCreated computes, and it skips the very first scroll callback.
 */
package com.pelranex.recipe

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.TransitionInflater
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.core.app.SharedElementCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ObservableNestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import com.dralanor.coffeeshop.extensions.getDpToPx
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.setMarginBottom
import com.dralanor.coffeeshop.extensions.setMarginTop
import com.dralanor.coffeeshop.extensions.setPaddingBottom
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.coffeeshop.util.view.ViewHelper
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.ViewModel
import com.dralanor.scratch.viewmodel.android.factory.LifecycleAwareViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelComponentFactory
import com.pelranex.BaseViewModelFragment
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.common.main.viewmodel.LegacyScreen
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.databinding.FragmentRecipeDetailBinding
import com.pelranex.service.analytics.SectionType
import com.pelranex.service.analytics.ShareContentType
import com.pelranex.shoppinglist.list.ShoppingListDetailsActivity
import com.pelranex.util.PelranexIntentUtils
import com.pelranex.viewmodel.recipe.details.RecipeDetailsNavigationDelegate
import com.pelranex.viewmodel.recipe.details.RecipeDetailsViewModel

/**
 * Injected fragment whose view model calls back into it through the
 * RecipeDetailsNavigationDelegate methods below to share, navigate or close.
 */
@ItchInjectable
class RecipeDetailFragment : BaseViewModelFragment<RecipeDetailsViewModel, RecipeDetailsNavigationDelegate>(),
    RecipeDetailsNavigationDelegate {
    override val legacyScreen: LegacyScreen = LegacyScreen.Undefined
    private lateinit var binding: FragmentRecipeDetailBinding
    /**
     * Header image height in pixels, set by calculateImageHeight; the scroll listener's fade
     * threshold is this value minus actionBarHeight.
     */
    private var imageHeight = 0
    /**
     * Stays 0 when the theme has no actionBarSize attribute, so the fade threshold is then the
     * full image height.
     */
    private var actionBarHeight = 0
    /**
     * Set by the first onScrollChanged callback, which is then dropped, so only later scrolls move
     * or fade the image.
     */
    private var firstScrollIgnored = false
    /**
     * Once true, onBackPressed returns at once, so the exit animation and finish are scheduled
     * only once per enter setup.
     */
    private var pendingSharedElementExit = false
    /**
     * Looked up on first access and cached, so every later read returns that same view.
     */
    private val recipeImage by lazy { view?.findViewById<View>(R.id.recipe_image) }

    companion object {
        /**
         * The route is stored as its persistable string so that createViewModel can rebuild it
         * from the arguments.
         */
        fun newInstance(detailRoute: SCRATCHRoute) =
            RecipeDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(DETAIL_ROUTE, detailRoute.persistableString)
                }
            }
    }

    override fun createViewModel(): RecipeDetailsViewModel {
        // Rebuilt from the fragment arguments, which the framework keeps across recreation, so the
        // same route reaches the factory.
        val route = SCRATCHRoute(arguments?.getString(DETAIL_ROUTE))
        val viewModelLifecycle: Lifecycle? = lifecycle
        // The provider is scoped to this fragment; the factory gets the route and lifecycle and
        // creates the wrapper that holds the view model.
        val provider = ViewModelProviders.of(this,
            WrapperViewModelComponentFactory(componentFactory, RecipeDetailsViewModel::class.java, viewModelLifecycle, route))
        val key = RecipeDetailsViewModel::class.java.canonicalName ?: ""
        // The lifecycle-aware wrapper is used whenever a lifecycle is available
        val model: ViewModel? = if (viewModelLifecycle == null) {
            provider.get(key, ViewModelWrapper::class.java).viewModel()
        } else {
            val wrapper = provider.get(key, LifecycleAwareViewModelWrapper::class.java)
            // The wrapper observes the fragment lifecycle before the wrapped model is handed out.
            wrapper.observeLifecycle(viewModelLifecycle)
            wrapper.viewModel()
        }
        // The cast throws if the wrapper yields null or a model of another type.
        return model as RecipeDetailsViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recipe_detail, container, false)
        binding.viewModel = viewModel
        // Applies the view-model binding right away rather than on the next frame.
        binding.executePendingBindings()

        context?.let {
            binding.theme = QuickInfoTheme(it, QuickInfoThemeEnum.DEFAULT)
        }

        // Paired with startPostponedEnterTransition in setupEnterAnimation, which runs once the
        // recipe image has a measured size.
        postponeEnterTransition()

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        // Runs before the scroll listener is attached, so imageHeight and the scroll view's top
        // padding are in place by the first scroll.
        calculateImageHeight()

        val mainBoldFontName = context?.resources?.getString(R.string.main_bold_font_file_name)
        val mainRegularFontName = context?.resources?.getString(R.string.main_regular_font_file_name)
        val alternateName = context?.resources?.getString(R.string.alternate_bold_font_file_name)
        // Font URLs point into the app assets. The colour mask drops the alpha byte, so 0xFF212121
        // formats as "#212121", a valid CSS colour.
        binding.recipePrepSteps.setStyle(createHtmlStyle("file:///android_asset/$mainRegularFontName",
            "file:///android_asset/$mainBoldFontName",
            "file:///android_asset/$alternateName",
            "#%06x".format(resColor(R.color.onBackground) and 0x00FFFFFF)))
        // Transparent so that only the CSS text shows over the fragment's own background.
        binding.recipePrepSteps.setBackgroundColor(Color.TRANSPARENT)
        // Fills actionBarHeight, which the scroll listener subtracts from imageHeight.
        getActionBarHeight()
        setScrollLayoutAnimation()
        setupEnterAnimation()

        // Apply window insets
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().findViewById(android.R.id.content)) { _, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top controls sit 16dp below the status-bar inset and bottom ones 16dp above the
            // navigation-bar inset; the insets are returned unconsumed.
            binding.closeButton.setMarginTop(systemInsets.top + 16.getDpToPx())
            binding.shareButton?.setMarginTop(systemInsets.top + 16.getDpToPx())
            binding.carouselCounter?.setMarginTop(systemInsets.top + 16.getDpToPx())
            binding.recipeScrollView.setPaddingBottom(systemInsets.bottom + 16.getDpToPx())
            binding.recipeAddRemoveButton.setMarginBottom(systemInsets.bottom + 16.getDpToPx())
            binding.transferButtons?.root?.setMarginBottom(systemInsets.bottom)
            insets
        }

        // One second after view creation, a fresh layout pass is requested on the whole detail
        // view tree.
        Handler(Looper.getMainLooper()).postDelayed({
            invalidateAll(binding.recipeDetail)
        }, 1000)
    }

    /**
     * Walks the tree depth first and calls requestLayout on the given view and on every
     * descendant.
     */
    fun invalidateAll(view: View) {
        view.requestLayout()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                invalidateAll(child)
            }
        }
    }

    private fun setupEnterAnimation() {
        // The same inflated transition is used for both entering and returning.
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(R.transition.recipe)
        sharedElementReturnTransition = TransitionInflater.from(context).inflateTransition(R.transition.recipe)
        pendingSharedElementExit = false

        setEnterSharedElementCallback(object : SharedElementCallback() {
            // Points the first shared-element name at this fragment's recipe image; this assumes
            // the list holds at least one name.
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View?>) {
                super.onMapSharedElements(names, sharedElements)
                sharedElements[names[0]] = getRecipeImage()
            }

            // The content starts 100dp lower and hidden, and onSharedElementEnd then slides it up
            // and fades it in over one second.
            override fun onSharedElementStart(sharedElementNames: MutableList<String>?,
                                              sharedElements: MutableList<View>?,
                                              sharedElementSnapshots: MutableList<View>?) {
                binding.recipeScrollView.apply {
                    translationY = 100.getDpToPx().toFloat()
                    alpha = 0f
                }
            }

            override fun onSharedElementEnd(sharedElementNames: MutableList<String>?,
                                            sharedElements: MutableList<View>?,
                                            sharedElementSnapshots: MutableList<View>?) {
                // withLayer draws the view on a hardware layer only while this animation runs.
                binding.recipeScrollView
                    .animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(1000)
                    .withLayer()
                    .start()
            }
        })

        // Start the transition once the image has been measured, else wait
        getRecipeImage()?.let { image ->
            if (image.measuredWidth > 0 && image.measuredHeight > 0) {
                startPostponedEnterTransition()
            } else {
                // Waits for a layout pass that gives the image a non-zero size, then removes
                // itself so the transition starts only once.
                image.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (image.measuredWidth > 0 && image.measuredHeight > 0) {
                            image.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            startPostponedEnterTransition()
                        }
                    }
                })
            }
        }
    }

    override fun onBackPressed() {
        // Repeat presses, including overscroll and dismiss calls, do nothing once the exit has
        // begun.
        if (pendingSharedElementExit) return

        pendingSharedElementExit = true
        // Swaps in a callback that only maps the image, so the enter-time slide and fade hooks do
        // not run during the return.
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View?>) {
                super.onMapSharedElements(names, sharedElements)
                sharedElements[names[0]] = getRecipeImage()
            }
        })

        // Drops the content 200dp and fades it out over 150ms.
        binding.recipeScrollView
            .animate()
            .translationY(200.getDpToPx().toFloat())
            .alpha(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(150)
            .start()

        // Finishes the activity 75ms later, halfway through the 150ms fade, so the return
        // transition takes over from there.
        binding.recipeScrollView.postDelayed({
            baseActivity?.finish()
        }, 75)
    }

    private fun setScrollLayoutAnimation() {
        binding.recipeScrollView.apply {
            setScrollViewListener(object : ObservableNestedScrollView.NestedScrollViewListener {
                override fun onScrollEnd(scrollView: ObservableNestedScrollView) {
                }

                // Pulling past the top of the scroll content closes the screen, just as a back
                // press does.
                override fun overScrollTop() {
                    onBackPressed()
                }

                override fun onScrollChanged(scrollView: ObservableNestedScrollView,
                                             x: Int,
                                             y: Int,
                                             oldx: Int,
                                             oldy: Int) {
                    if (!firstScrollIgnored) {
                        firstScrollIgnored = true
                        return
                    }

                    getRecipeImage()?.let { recipeImage ->
                        recipeImage.translationY = scrollView.scrollY / -2f

                        // With imageHeight 800 and actionBarHeight 150 the threshold is 650, and
                        // the image fades over the next 100px of scroll.
                        if (scrollView.scrollY > (imageHeight - actionBarHeight)) {
                            // With those values, scrollY 700 gives (650 - 700) / 100 + 1 = 0.5,
                            // and scrollY 750 or more is clamped to 0.
                            var alpha = ((imageHeight - actionBarHeight - scrollView.scrollY) / 100f) + 1

                            if (alpha <= 0) alpha = 0f
                            if (alpha >= 1) alpha = 1f

                            recipeImage.alpha = alpha
                        } else if (scrollView.scrollY < (imageHeight - actionBarHeight)) {
                            if (recipeImage.alpha < 1) recipeImage.alpha = 1f
                        }
                    }
                }
            })
        }
    }

    private fun getActionBarHeight() {
        val typedValue = TypedValue()

        // Resolves the theme's action bar size and converts that complex dimension to pixels for
        // the current display.
        if (activity != null && activity!!.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }
    }

    @JvmName("findRecipeImage")
    private fun getRecipeImage() = recipeImage

    private fun calculateImageHeight() {
        // The ratio gives the image height as a percentage of the screen height, chosen by
        // orientation.
        val resizeFactor = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) IMAGE_RATIO_PORTRAIT else IMAGE_RATIO_LANDSCAPE
        // A 2000px screen with a ratio of 40 gives 800px.
        imageHeight = (DimenUtils.getScreenHeight(context) * resizeFactor / 100f).toInt()
        ViewHelper.setViewHeight(getRecipeImage(), imageHeight)
        // The top padding leaves part of the image showing above the content: with 800px and an
        // overlap ratio of 4, the padding is 800 - 200 = 600, so the card overlaps the image's
        // bottom 200px.
        binding.recipeScrollView.setPadding(binding.recipeScrollView.paddingLeft,
            imageHeight - (imageHeight / RECIPE_CARD_OVERLAP_RATIO),
            binding.recipeScrollView.paddingRight,
            binding.recipeScrollView.paddingBottom)
    }

    private fun createHtmlStyle(brandRegularPath: String,
                                brandBoldPath: String,
                                alternateBoldPath: String,
                                bodyColor: String): String {
        // The CSS names the three fonts, sets the body colour and numbers the steps with a CSS
        // counter, printing each bold number 25px to the left of its item.
        return """
                @font-face {
                    font-family: Regular; src: url("$brandRegularPath")
                }
                @font-face {
                    font-family: Bold; src: url("$brandBoldPath")
                }
                @font-face {
                    font-family: CondensedBold; src: url("$alternateBoldPath")
                }
                body{
                    background-color: transparent;
                    color: $bodyColor;
                    font-family: Regular;
                    font-size: 15px;
                }
                ol {
                    margin: 0 0 0em;
                    padding: 0;
                    counter-reset: item;
                    padding-inline-start: 16px;
                }
                ol > li {
                    margin: 0 0 12px 0;
                    padding: 0 0 0 16px;
                    text-indent: 0px;
                    list-style-type: none;
                    counter-increment: item;
                    line-height: 25px;
                }
                ol > li:before {
                    display: inline-block;
                    position: absolute;
                    margin-left: -25px;
                    font-family: Bold;
                    content: counter(item) ".";
                }
                h4 {
                    font-family: CondensedBold;
                    margin-left: 18px;
                    text-transform: uppercase;
                }
                p {
                    margin-left: 18px;
                    line-height: 25px;
                }
                """
    }

    override fun onConfigurationChanged(newConfig: Configuration, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onConfigurationChanged(newConfig, subscriptionManager)
        // The height ratio depends on orientation, so the image size and scroll padding are
        // recomputed.
        calculateImageHeight()
    }

    override fun shareRecipe(recipeName: String, recipeUrl: String) {
        // Builds the share intent from the recipe name and URL, and does nothing while the
        // fragment has no context.
        context?.let {
            PelranexIntentUtils.createShareContentIntent(it,
                recipeName,
                recipeUrl,
                ShareContentType.RECIPE,
                localizedStringSource)
        }
    }

    override fun navigateToProductDetailsFromUpcCode(productUpcCode: String,
                                                     productName: String,
                                                     sectionType: SectionType) {
        // Opens product details for the UPC with add-to-cart shown, passing along the originating
        // section for analytics.
        startActivity(Henson.with(activity)
            .gotoProductDetailsActivity()
            .analyticsSectionTypeOrigin(sectionType)
            .hideAddToCart(false)
            .isReplacingKeyword(false)
            .productUpc(productUpcCode)
            .productName(productName)
            .build())
        // Runs right after startActivity so that it applies to this launch.
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * Closing from the view model uses the same animated exit and once-only guard as a back press.
     */
    override fun dismiss() = onBackPressed()

    override fun navigateToShoppingList(shoppingList: ShoppingListViewData) {
        activity?.let {
            // Only the list id, name and item count are passed to the list details screen.
            val data = ShoppingListDetailNavigationData(shoppingList.listId, shoppingList.name, shoppingList.itemCount)
            it.startActivity(ShoppingListDetailsActivity.intent(it, data))
        }
    }
}
