/*
 * Hosts the app's main tab screen: a multi-stack fragment navigator with one back stack per tab
 * bar section, a bottom bar bound to MainViewModel, and a toolbar. MainViewModelController drives
 * it through MainNavigationDelegate callbacks; once the app is ready, every view-model property
 * change re-runs selectTab, which either updates the active tab with a route or switches tabs.
 * Pushes and pops act on the active stack and tell tab fragments when they become hidden or
 * visible. It also shows dialogs, forwards fragment and scan results to the current fragment, and
 * passes Food Journey results back to the view model on resume.
 */
package com.pelranex.main

import androidx.fragment.app.Fragment
import com.pelranex.common.main.MainSection
import com.pelranex.common.main.viewmodel.MainViewModel
import com.tunjid.androidx.navigation.MultiStackNavigator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.f2prateek.dart.Dart
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.marginBottom
import com.dralanor.coffeeshop.extensions.setGone
import com.dralanor.coffeeshop.extensions.setVisible
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.killswitch.AndroidKillswitch
import com.dralanor.killswitch.KillswitchException
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.android.extensions.setIsHidden
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.FoodJourneyActivity
import com.pelranex.R
import com.pelranex.bannerpromotion.newBannerPromotionMainDialogFragmentInstance
import com.pelranex.bridge.toCommonType
import com.pelranex.common.bannerpromotions.maindialog.BannerPromotionMainDialogNavigationData
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.common.main.viewmodel.CurrentSection
import com.pelranex.common.main.viewmodel.MainNavigationDelegate
import com.pelranex.common.main.viewmodel.MainViewModelController
import com.pelranex.common.model.dialog.ValidityPeriodCommon
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.common.viewmodels.topbar.TopBarViewModel
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.viewdata.CallbackResultViewData
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.databinding.MainActivityBinding
import com.pelranex.debug.DebugDrawerBuilder
import com.pelranex.extensions.getViewModelController
import com.pelranex.foodjourney.FJFragment
import com.pelranex.loyalty.dialog.newLoyaltyDialogFragmentInstance
import com.pelranex.popup.PriceValidityPeriodDialog
import com.pelranex.popup.UserCommentsDialog
import com.pelranex.routes.Routes
import com.pelranex.sections.MainSectionFactory
import com.pelranex.service.ValidityPeriodService
import com.pelranex.service.ValidityPeriodSource
import com.pelranex.shared.SharedElement
import com.pelranex.shoppinglist.ShoppingListDetailFragment
import com.pelranex.splash.AppBootErrorActivity
import com.pelranex.splash.setupSplashScreen
import com.pelranex.tutorial.TutorialHelper
import com.pelranex.util.resultHandlingFragment
import com.pelranex.util.tabNavigableFragment
import com.pelranex.util.updatableFragment
import com.tunjid.androidx.navigation.Navigator
import com.tunjid.androidx.navigation.multiStackNavigationController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Returns null instead of propagating any exception thrown while reading current.
 */
private val MultiStackNavigator.safeCurrent: Fragment?
    get() = try { current } catch (e: Exception) { null }

/**
 * True when the active tab's stack has nothing under its current fragment, so back would leave the
 * tab.
 */
private val MultiStackNavigator.activeIsRoot: Boolean
    get() = activeNavigator.previous == null

/**
 * Maps a section to its navigator stack index; any other section uses its position in
 * tabBarSections, or -1 if absent.
 */
private fun MainViewModel.indexOf(section: MainSection) : Int {
    // LISTS is always reported at position 2.
    return if(section == MainSection.LISTS) 2 else tabBarSections.indexOf(section)
}

@ItchInjectable
@Suppress("TooManyFunctions")
class MainActivity :
    BaseRootActivity<MainViewModelController, MainViewModel, MainNavigationDelegate>(),
    UpdatableActivity,
    MainNavigationDelegate,
    Navigator.Controller {

    lateinit var binding: MainActivityBinding

    override lateinit var navigator: MultiStackNavigator

    /**
     * Returned by pushNotificationPayload(), so the base class prefers it over raw intent extras
     * when handling a notification.
     */
    @JvmField
    var pushNotificationPayload: PushNotificationPayload? = null

    /**
     * When set, it is applied as the selected section at the end of onCreate.
     */
    @JvmField
    var selectedTab: MainSection? = null

    internal lateinit var shoppingListController: ShoppingListController

    internal lateinit var validityPeriodService: ValidityPeriodService

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)

        setupSplashScreen()
        Dart.inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.main_activity)
        binding.lifecycleOwner = this

        // The kill-switch check runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed; a KillswitchException is only logged and startup continues.
        lifecycleScope.launch {
            try {
                val killSwitch = AndroidKillswitch.engage(
                    getString(R.string.config_killswitch_key),
                    this@MainActivity,
                    getString(R.string.config_killswitch_base_url)
                )

                AndroidKillswitch.showDialog(
                    killSwitch,
                    this@MainActivity,
                    android.R.style.Theme_DeviceDefault_Light_Dialog
                )
            } catch (exception: KillswitchException) {
                Log.e("Killswitch", "Killswitch error", exception)
            }
        }

        checkPlayServices()

        // The bottom bar is hidden and the container's bottom margin dropped to 0 while the
        // keyboard is open; on close, both are restored after a 50 ms delay, with a 60 dp margin
        // that leaves room for the bar.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen: Boolean ->
            if (isOpen) {
                binding.bottomBar.setIsHidden(true)
                binding.mainFragmentContainer.marginBottom = 0
            } else {
                lifecycleScope.launch {
                    delay(50L)
                    binding.bottomBar.setIsHidden(false)
                    binding.mainFragmentContainer.marginBottom = 60.dpToPx
                }
            }
        }

        // One stack per tab bar section, each rooted in the fragment MainSectionFactory builds for
        // the section at that index.
        navigator =
            multiStackNavigationController(
                viewModel.tabBarSections.size,
                R.id.main_fragment_container
            ) { index ->
                MainSectionFactory.fragmentForSection(viewModel.tabBarSections[index])
            }.value

        // Remove backstacks if the bottom bar setup changes
        viewModel
            .publisherForProperty(MainViewModel::tabBarSections)
            .subscribe(cancellableManager) { navigator.clearAll() }

        // Tab switches fade in and out, while pushes within a stack slide in from the right and
        // pops slide out to the right.
        navigator.stackTransactionModifier = {
            setCustomAnimations(
                R.anim.fragment_fade_in,
                R.anim.fragment_fade_out,
                R.anim.fragment_fade_in,
                R.anim.fragment_fade_out
            )
        }

        navigator.transactionModifier = {
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.no_movement,
                R.anim.no_movement,
                R.anim.slide_out_right
            )
        }

        // A tab requested through selectedTab is handed to the view model only after the navigator
        // and its subscriptions exist.
        selectedTab?.let(viewModel::onMainSectionChanged)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val includeDebugDrawer =
            resources.getBoolean(R.bool.includeDebugDrawer)
        if (includeDebugDrawer) {
            DebugDrawerBuilder.attachDebugDrawer(this, localizedStringSource)
        }
    }

    /**
     * Starts true and becomes false only in onAppReady, when the tutorial has already been seen.
     */
    internal var keepSplashScreenVisible: Boolean = true

    /**
     * Looked up on each access through getViewModelController rather than stored.
     */
    override val viewModelController: MainViewModelController
        get() = getViewModelController(MainViewModelController::class)

    override val navigationBarColor: Int
        get() = R.color.bottomBarBackground

    /**
     * Selects the current tab once, then re-selects it and schedules onIdle on every view-model
     * property change.
     */
    override fun onAppReady() {
        selectTab(viewModel.currentSection)
        binding.bottomBar.setViewModel(viewModel)
        viewModel.propertyDidChange.subscribe(cancellableManager) {
            selectTab(viewModel.currentSection)
            onIdle()
        }
        if (!TutorialHelper.hasSeenTutorial(this)) {
            startActivity(TutorialHelper.getTutorialActivityIntent(this))
        } else {
            // Posted to the root view so it runs on a later pass; when the tutorial is launched
            // instead, the splash flag stays true and the visible fragment is not notified here.
            binding.root.post {
                keepSplashScreenVisible = false
                onIdle()
                navigator.safeCurrent?.let {
                    it.tabNavigableFragment?.onBecameVisible()
                }
            }
        }
    }

    /**
     * Calls the controller's onIdle 100 ms later; each call posts its own callback, so rapid
     * property changes produce several calls.
     */
    private fun onIdle() {
        binding.root.postDelayed({
            viewModelController.onIdle()
        }, 100L)
    }

    /**
     * Opens the boot error screen with no transition and finishes this activity so back does not
     * return to it.
     */
    override fun onAppBootFailed() {
        startActivity(Intent(this, AppBootErrorActivity::class.java))
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Dart.inject(this)
    }

    /**
     * The steps are queued with performConsecutively in lifecycleScope. If the tab is already
     * active, only update(route) is delivered. For a route ending in shopping_lists on another
     * tab, the old fragment is told it is hidden, the tab is shown, its stack is cleared to the
     * root, then it is updated with the route and told it is visible.
     */
    private fun selectTab(newSection: CurrentSection) {
        val section = newSection.section
        val nullableRoute = newSection.route
        val route = nullableRoute?.let { SCRATCHRoute(it) }
        navigator.performConsecutively(lifecycleScope) {
            val index = viewModel.indexOf(section)
            val isAlreadySelected = this@MainActivity.navigator.activeIndex == index
            if (isAlreadySelected) {
                current?.let { it.updatableFragment?.update(route) }
            } else {
                current?.tabNavigableFragment?.onBecameHidden()
                val currentFragment = show(index)
                hideToolbar((currentFragment is FJFragment))
                // Make sure that a back press lands on the base tab destination
                // and not on a nested route on shopping or meal planner
                if (tabClearRequired(route)) {
                    clear()
                }
                current?.let { it.updatableFragment?.update(route) }
                current?.tabNavigableFragment?.onBecameVisible()
            }
            clearSectionRouteIfNeeded(section, route)
        }
    }

    /**
     * Once a route has been delivered, the section is passed back to the view model without one;
     * with no route, nothing is sent.
     */
    private fun clearSectionRouteIfNeeded(section: MainSection, route: SCRATCHRoute?) {
        route?.let {
            viewModel.onMainSectionChanged(section)
        }
    }

    /**
     * A route with a meal_planner segment anywhere, or one whose last segment is shopping_lists,
     * requires clearing; a null route never does.
     */
    private fun tabClearRequired(route: SCRATCHRoute?): Boolean = route?.let {
        Routes.containsSegment("meal_planner", it) || Routes.getLastSegment(it) == "shopping_lists"
    } ?: false

    /**
     * The first argument is true when the active stack is deeper than its root.
     */
    override fun setTopBarViewModel(topBarViewModel: TopBarViewModel) {
        binding.toolbarContainer.setViewModel(!navigator.activeIsRoot, topBarViewModel)
    }

    override fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onResume(subscriptionManager)

        // A stored Food Journey result is delivered once: its action picks the view-model key,
        // missing data becomes an empty string, and the field is cleared afterwards.
        val foodJourneyResult = foodJourneyResult
        if (foodJourneyResult != null) {
            val (action, data) = foodJourneyResult
            viewModel.handleBackData(
                when (action) {
                    FoodJourneyActivity.ResultAction.SHOW_FAVORITE_SHOPPING_LIST -> MainViewModel.transferToFavoriteShoppingListKey
                    FoodJourneyActivity.ResultAction.TRANSFER_TO_CART -> MainViewModel.transferToCartKey
                },
                data ?: ""
            )

            this.foodJourneyResult = null
        }
    }

    @JvmField
    var shouldShowFavouriteShoppingList: Boolean? = null

    override fun doOnResume(subscriptionManager: SCRATCHSubscriptionManager) {
        super.doOnResume(subscriptionManager)

        // The flag is reset before the asynchronous lookup, so a later resume does not push the
        // list again; only a successful, non-null result opens its detail screen.
        if (shouldShowFavouriteShoppingList == true) {
            shouldShowFavouriteShoppingList = false
            shoppingListController.getFavouriteCartViewData().first()
                .subscribe(subscriptionManager) { result: CallbackResultViewData<ShoppingListViewData?> ->
                    if (result.isSuccess) {
                        result.result?.let {
                            pushFragment(
                                ShoppingListDetailFragment.newInstance(
                                    ShoppingListDetailNavigationData(
                                        it.listId,
                                        it.name,
                                        it.itemCount
                                    )
                                )
                            )
                        }
                    }
                }
        }
    }

    override fun pushFragment(fragment: Fragment, sharedElement: SharedElement?) {
        // The toolbar is hidden only for Food Journey fragments and shown again for any other
        // pushed fragment.
        hideToolbar(fragment is FJFragment)
        navigator.apply {
            // The push happens on the active tab's stack, with hidden and visible notices around
            // it, so both the outgoing and incoming fragments learn of the change.
            activeNavigator.performConsecutively(lifecycleScope) {
                current?.tabNavigableFragment?.onBecameHidden()
                push(fragment)
                current?.tabNavigableFragment?.onBecameVisible()
            }
        }
    }

    override fun popFragment() {
        binding.toolbarContainer.setVisible()
        // At a tab root, back first returns to HOME; only from the HOME root does it fall through
        // to the system back behaviour.
        if (navigator.activeIsRoot) {
            if (viewModel.currentSection.section != MainSection.HOME) {
                viewModel.onMainSectionChanged(MainSection.HOME)
            } else {
                super.onBackPressed()
            }
        } else {
            navigator.activeNavigator.performConsecutively(lifecycleScope) {
                current?.tabNavigableFragment?.onBecameHidden()
                pop()
                current?.tabNavigableFragment?.onBecameVisible()
            }
        }
    }

    override fun pushNotificationPayload(): PushNotificationPayload? = pushNotificationPayload

    override fun changeSection(newSection: MainSection, route: SCRATCHRoute?) {
        viewModel.onMainSectionChanged(newSection, route?.persistableString)
    }

    override fun handleScanResult(
        productViewData: ProductViewData,
        navigationData: NavigationDataForResult?
    ) {
        // Without navigation data the base class handles the scan; otherwise the product is
        // serialized as a line item and sent to the current fragment under the caller's result
        // key.
        if (navigationData == null) {
            super.handleScanResult(productViewData, navigationData)
        } else {
            navigator.current?.resultHandlingFragment?.handleResult(
                navigationData.resultKey,
                productViewData.toLineItemDetail().toCommonType().toJson()
            )
        }
    }

    /**
     * Dismissing a dialog schedules the same delayed idle notice as a property change.
     */
    override fun onDialogDismissed() {
        super.onDialogDismissed()
        onIdle()
    }

    override fun navigateToUserCommentsDialog(resultKey: String) {
        UserCommentsDialog(resultKey, this).show()
    }

    override fun navigateToLoyaltyDialog() {
        val fragment = newLoyaltyDialogFragmentInstance(this)
        fragment.show(supportFragmentManager, fragment.javaClass.name)
    }

    override fun navigateToValidityPeriodDialog(validityPeriod: ValidityPeriodCommon) {
        PriceValidityPeriodDialog(
            this,
            validityPeriod,
            ValidityPeriodSource.HOME,
            validityPeriodService,
            localizedStringSource
        ).show()
    }

    override fun navigateToBannerPromotionDialog(navigationData: BannerPromotionMainDialogNavigationData) {
        val fragment = newBannerPromotionMainDialogFragmentInstance(this, navigationData)
        fragment.show(supportFragmentManager, fragment.javaClass.name)
    }

    override fun setFragmentResult(resultKey: String?, resultSerializedData: String?) {
        super.setFragmentResult(resultKey, resultSerializedData)
        // The result reaches the active tab's current fragment after BaseRootActivity has passed
        // it to the controller.
        val currentFragment = navigator.activeNavigator.current
        currentFragment?.resultHandlingFragment
            ?.handleResult(
                resultKey,
                resultSerializedData
            )
    }

    /**
     * Gone rather than invisible, so the toolbar takes no space on Food Journey screens.
     */
    private fun hideToolbar(isHidden: Boolean) {
        if (isHidden) binding.toolbarContainer.setGone() else binding.toolbarContainer.setVisible()
    }
}
