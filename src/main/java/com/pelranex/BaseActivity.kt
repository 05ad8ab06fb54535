/*
 * Base activity for screens, wiring each one to the shared root view model's boot state and to a
 * set of navigation delegates. In onCreate it registers the food-journey result launcher before
 * super.onCreate, injects dependencies and sets up the root view model controller. onPostCreate
 * then switches to edge-to-edge drawing and recreates the activity on locale changes. Each
 * onResume registers the connectivity receiver, points the deep-link controller at this activity,
 * and subscribes to boot state, orientation and the connectivity banner. Those subscriptions go
 * into cancellableManager, which onPause cancels and replaces, so one resume/pause cycle owns one
 * set of them. Results from child activities and dialogs all go through setFragmentResult.
 */
package com.pelranex

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.f2prateek.dart.Dart
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.extensions.resBool
import com.dralanor.coffeeshop.extensions.resColor
import com.dralanor.coffeeshop.extensions.multiLet
import com.dralanor.coffeeshop.util.IntentUtil
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.subscribe
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.DialogNavigationDataCore
import com.pelranex.bridge.SSONavigationDataCore
import com.pelranex.bridge.VoilaAvailabilityTypeCore
import com.pelranex.bridge.toCommonType
import com.pelranex.bridge.transfershoppingcarttovoila.TransferShoppingCartToVoilaSourceCore
import com.pelranex.common.showAllowingStateLoss
import com.pelranex.common.analytics.Screen
import com.pelranex.common.bootstrap.AppState
import com.pelranex.common.bootstrap.bootStateLog
import com.pelranex.common.dialog.InputDialog
import com.pelranex.common.dialog.StandardViewModelFragmentDialog
import com.pelranex.common.dialog.voila.newVoilaDialogFragmentInstance
import com.pelranex.common.dialog.voila.VoilaTransferFragmentDialog
import com.pelranex.common.extensions.toDialogType
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.gigya.controller.GigyaControllerV2
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.main.MainSection
import com.pelranex.common.model.voila.SSONavigationData
import com.pelranex.common.model.voila.VoilaAvailabilityType
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.model.voila.VoilaDialogTrigger
import com.pelranex.common.offers.viewmodel.details.LoadedOffersNavigationData
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.root.viewmodel.RootNavigationDelegate
import com.pelranex.common.root.viewmodel.RootViewModelController
import com.pelranex.common.service.PermissionService
import com.pelranex.common.services.AndroidLocaleRepository
import com.pelranex.common.services.AndroidPermissionService
import com.pelranex.common.toast.Toast
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.ExternalDeepLink
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.DialogResultData
import com.pelranex.common.viewmodels.dialog.InputDialogNavigationData
import com.pelranex.common.viewmodels.voila.VoilaNavigationDelegate
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferNavigationData
import com.pelranex.common.voila.usecase.VoilaDialogProviderUseCase
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.ProductController
import com.pelranex.controller.deeplinking.DeepLinkingController
import com.pelranex.controller.viewdata.ProductViewData
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.isPackageInstalled
import com.pelranex.loyalty.dialog.newLoyaltyLoadedOffersDialogFragmentInstance
import com.pelranex.main.UpdatableActivity
import com.pelranex.model.Cart
import com.pelranex.model.ProductBasicData
import com.pelranex.more.MoreActivity
import com.pelranex.navigation.Navigator
import com.pelranex.navigation.TopBannerView
import com.pelranex.notifications.dialog.PushNotificationPermissionDialogFragment
import com.pelranex.scan.ScanActivity
import com.pelranex.service.CurrencyFormatter
import com.pelranex.service.analytics.SectionType
import com.pelranex.shared.CrashlyticsHelper
import com.pelranex.shared.CustomUriHandler
import com.pelranex.shared.DeviceUtil
import com.pelranex.shared.LoadingDialog
import com.pelranex.shared.views.DelayedProgressBar
import com.pelranex.shoppinglist.ShoppingCartActivity
import com.pelranex.splash.MaintenanceActivity
import com.pelranex.stores.BaseStoreLocatorActivity
import com.pelranex.stores.v2.StoreLocatorActivityV2
import com.pelranex.toast.ToastContainerView
import com.pelranex.usecase.navigation.ShowVoilaDialogNavigationDelegate
import com.pelranex.util.OrientationListener
import com.pelranex.util.PelranexIntentUtils
import com.pelranex.util.toCommonType
import com.pelranex.util.toDialogType
import com.pelranex.util.toVoilaTransferProductNavigationData
import com.pelranex.viewmodel.ScreenNavigationDelegate
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.voila.CFC2VoilaNavigationDelegate

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Implements the navigation delegate interfaces so view models and controllers can open screens,
 * dialogs, toasts and external apps through whichever activity holds them. Subclasses plug in
 * through open hooks such as onAppReady, doOnResume, onAppBootFailed, supportsDeepLink,
 * handleScanResult and setupSystemBars.
 */
@ItchInjectable
abstract class BaseActivity : AppCompatActivity(),
    LoadingIndicatorHandler,
    BaseNavigationDelegate,
    ScreenNavigationDelegate,
    UpdatableActivity,
    RootNavigationDelegate,
    CFC2VoilaNavigationDelegate,
    VoilaNavigationDelegate,
    KoinComponent,
    ShowVoilaDialogNavigationDelegate {

    companion object {
        private val TAG = BaseActivity::class.java.name
        /**
         * Request code passed to the Play services error dialog shown by checkPlayServices.
         */
        const val PLAY_SERVICES_RESOLUTION_REQUEST = 3
        /**
         * Shared by the show and hide banner animations in setupBanner, so both take the same
         * time.
         */
        const val BANNER_ANIMATION_DURATION_MS = 500L
    }

    /**
     * None of these lateinit fields is assigned in this class. They must be set before onResume,
     * which casts connectivityService to a BroadcastReceiver and hands deepLinkingController and
     * currencyFormatter to the deep-link delegate. Reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectivityService: SCRATCHConnectivityService
    lateinit var localizedStringSource: LocalizedStringSource
    lateinit var analyticsController: AnalyticsController
    lateinit var deepLinkingController: DeepLinkingController
    lateinit var uiThreadDispatchQueue: UiThreadDispatchQueue
    lateinit var currencyFormatter: CurrencyFormatter
    /**
     * Guards the end callback of the hide-banner animation. Example: the banner starts hiding (a
     * 500 ms padding animation), then reappears 200 ms later. setupBanner sets this flag to true,
     * so onAnimationEnd leaves the banner view and status bar color in place instead of removing
     * the banner that is now shown again.
     */
    internal var cancelRemovingBanner = false

    /**
     * Built on first use, which is the first showVoilaDialogIfNeeded call, so activities that
     * never ask for the dialog never create the use case.
     */
    private val voilaDialogProviderUseCase: VoilaDialogProviderUseCase by lazy {
        ServiceLocatorHolder.serviceLocator.createVoilaDialogProviderUseCase()
    }

    /**
     * Nullable because some layouts have no loading_indicator view; show and hide then fall back
     * to blockingLoadingDialog. The lazy caches the first lookup, null included. It must therefore
     * first be read after the content view is set, or null stays cached for the life of the
     * activity.
     */
    val loadingIndicator: DelayedProgressBar? by lazy {
        findViewById<DelayedProgressBar?>(R.id.loading_indicator)
    }
    /**
     * Created only when a layout without loading_indicator first needs a blocking indicator.
     */
    private val blockingLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }
    var isReachable = true
    /**
     * Holds the SCRATCH subscriptions made through subscribe and subscribeOnce. onPause cancels it
     * and replaces it with a new manager, so later subscriptions are never added to a cancelled
     * one.
     */
    private var subscriptionManager: SCRATCHSubscriptionManager = SCRATCHSubscriptionManager()
    private var appInitializationSubscriptionManager: SCRATCHSubscriptionManager =
        SCRATCHSubscriptionManager()
    /**
     * Owns every subscription made in onResume. onPause cancels and replaces it, so a reference
     * kept from an earlier resume points at a cancelled manager; always read the property at the
     * time of subscribing.
     */
    var cancellableManager: CancellableManager = CancellableManager()
        protected set
    /**
     * Kept apart from cancellableManager and only cancelled in onDestroy, so the Voila
     * availability lookup outlives pauses.
     */
    private val voilaDialogCancellableManager: CancellableManager = CancellableManager()
    /**
     * True whenever the launching intent carries a data URI, whatever its scheme.
     */
    protected val isFromDeepLink: Boolean
        get() = intent.data != null

    /**
     * A color resource id, resolved with ContextCompat.getColor in setupEdgeToEdge for the overlay
     * drawn behind the navigation bar; override it to tint that area per screen.
     */
    open val navigationBarColor: Int
        get() = R.color.navigationBar

    /**
     * Resolved on first access, in setupRootViewModelController during onCreate.
     */
    private val rootViewModelController: RootViewModelController by lazy {
        getViewModelController(RootViewModelController::class)
    }
    /**
     * Created in setupRootViewModelController during onCreate and read in every onResume, so
     * onCreate must have run first.
     */
    private lateinit var orientationListener: OrientationListener
    /**
     * Registered in a property initializer, that is during construction, which meets the rule that
     * launchers are registered before the activity is STARTED. Only RESULT_OK with both extras
     * present reaches handleActivityResult.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // These extra names match the ones navigateBack writes, so a child activity built
                // on this class returns its key and data through this path; the block receives
                // both as non-null Strings.
                result.data?.getStringExtra("ResultKey")
                    .multiLet(result.data?.getStringExtra("ResultData")) { resultKey, resultData ->
                        handleActivityResult(resultKey, resultData)
                    }
            }
        }

    /**
     * A cancelled scan, a missing extra, or an extra that is not a ProductViewData all yield null
     * here, and nothing further happens.
     */
    val scanProductForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val productViewData = result.takeIf { it.resultCode == Activity.RESULT_OK }
                ?.data?.getSerializableExtra(ScanActivity.RESULT_PRODUCT_VIEW_DATA) as? ProductViewData
            if (productViewData != null) {
                // Navigation data is optional; when the extra is absent, handleScanResult receives
                // null.
                val navigationData = result.data?.getStringExtra("NavigationData")
                    ?.let { NavigationDataForResult.fromJson(it) }
                handleScanResult(productViewData, navigationData)
            }
        }

    /**
     * Default routing sends the child's result through the same key dispatch used by fragment
     * results and update.
     */
    open fun handleActivityResult(resultKey: String, resultData: String) {
        setFragmentResult(resultKey, resultData)
    }

    /**
     * Overwritten on every food journey result, and set to null when the result is not OK or has
     * no action extra. ResultAction.valueOf needs the extra to be an exact constant name.
     */
    var foodJourneyResult: Pair<FoodJourneyActivity.ResultAction, String?>? = null

    /**
     * Set to null in onDestroy; navigateToFoodJourney registers a new launcher when it finds null.
     */
    private var foodJourneyForResult: ActivityResultLauncher<Intent>? = null

    /**
     * registerForActivityResult throws IllegalStateException once the activity is STARTED, which
     * is why onCreate calls this before super.onCreate.
     */
    private fun registerFoodJourneyForResult() {
        foodJourneyForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                foodJourneyResult = result.data
                    ?.takeIf { result.resultCode == Activity.RESULT_OK }
                    ?.getStringExtra(FoodJourneyActivity.RESULT_ACTION)
                    ?.let { FoodJourneyActivity.ResultAction.valueOf(it) }
                    ?.let { action ->
                        action to result.data?.getStringExtra(FoodJourneyActivity.RESULT_DATA)
                    }
            }
    }

    /**
     * The order matters: window features first, launcher registration before super.onCreate,
     * injection after it, and the root controller last because it needs the injected permission
     * service to be registered.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature must come before any content is added to the window, so it runs before
        // super.onCreate and before any subclass can call setContentView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.setSharedElementsUseOverlay(false)

        registerFoodJourneyForResult()

        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, so the injected fields are available to everything
        // that follows in this method, not to anything before it.
        AndroidScope.get().inject(this)

        // Dart.inject binds the intent extras into this activity's annotated fields.
        Dart.inject(this)

        // Phones are locked to portrait and tablets may rotate, but only when
        // ActivityHelper.canSetOrientation allows it.
        if (ActivityHelper.canSetOrientation(this)) {
            requestedOrientation = if (!DeviceUtil.isTablet(this)) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        CrashlyticsHelper.logCrashlyticsData(this)
        // Registered with the activity before the root controller is created, and refreshed on
        // every onResume.
        androidPermissionService.registerActivity(this)
        setupRootViewModelController(savedInstanceState)
    }

    /**
     * Runs after the subclass onCreate has set its content, so android.R.id.content is populated
     * when the inset listener and overlay are attached.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Setup edge to edge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // setupSystemBars uses this controller for light/dark icon appearance of both system bars.
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        setupSystemBars(windowInsetsController)

        // Setup locale refresh
        val androidLocaleRepository = localeRepository as AndroidLocaleRepository

        // Runs on every activity creation, before the optional refresh below.
        androidLocaleRepository.migrateLegacyLocale()

        // On API levels below 33 the repository is refreshed here on every creation; from 33 on,
        // this step is skipped.
        if (Build.VERSION.SDK_INT < 33) {
            androidLocaleRepository.refresh()
        }

        // Recreate the activity on every locale change after the current one
        lifecycleScope.launch {
            // drop(1) skips the first value the flow delivers on collection, so starting to
            // collect does not recreate the activity at once; only later changes do. The
            // collection is tied to lifecycleScope and stops when the activity is destroyed.
            localeRepository.locale.drop(1).collect {
                recreateActivityForLocaleChange()
            }
        }
    }

    /**
     * Clearing viewModelStore before recreate stops the view models from being carried over to the
     * new instance, so they are built again under the new locale.
     */
    internal fun recreateActivityForLocaleChange() {
        viewModelStore.clear()
        recreate()
    }

    /**
     * Open so a screen can replace the bar setup; the default turns on inset handling, then
     * applies colors and icon appearance from resources.
     */
    open fun setupSystemBars(windowInsetsController: WindowInsetsControllerCompat) {
        setupEdgeToEdge()

        updateStatusBarColor(resColor(R.color.statusBar))
        windowInsetsController.isAppearanceLightStatusBars = resBool(R.bool.statusBarIsLight)
        windowInsetsController.isAppearanceLightNavigationBars = resBool(R.bool.navigationBarIsLight)
    }

    // Update content status bar color
    fun updateStatusBarColor(colorResource: Int) {
        findViewById<View>(android.R.id.content)!!.setBackgroundColor(colorResource)
        window.statusBarColor = colorResource
    }

    // Create overlay view and show over the navigation bar
    open fun setupEdgeToEdge() {
        // The content view is padded by the system bar insets so the layout stays clear of both
        // bars, and the insets are consumed here so descendants see none.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)!!) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = insets.left,
                top = insets.top,
                right = insets.right,
                bottom = insets.bottom
            )

            // A bottom inset above zero means a navigation bar covers the bottom, so a view of
            // exactly that height is added to the decor view to paint it with navigationBarColor.
            if (insets.bottom > 0) {
                val decorView = window.decorView as ViewGroup

                val navigationBarOverlay = View(this)
                navigationBarOverlay.tag = "nav_bar_overlay"
                navigationBarOverlay.setBackgroundColor(
                    ContextCompat.getColor(
                        navigationBarOverlay.context,
                        navigationBarColor
                    )
                )

                // Define layout params (Full width & height of the bottom insets)
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    insets.bottom
                ).apply {
                    // Gravity.BOTTOM within the FrameLayout-typed params pins the overlay to the
                    // bottom edge of the decor view.
                    gravity = Gravity.BOTTOM
                }

                // Add the overlay view
                decorView.addView(navigationBarOverlay, layoutParams)
            }
            // return CONSUMED if you don't want the window insets to keep passing
            // down to descendant views.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Called on every onResume, so the deep-link controller always delivers routes to the activity
     * in front, with openCart going to this activity's shopping cart navigation.
     */
    private fun setupDeepLinkController() {
        deepLinkingController.setNavigationDelegate(
            DeepLinkNavigationDelegateImpl(
                this,
                currencyFormatter,
                updatableActivity = this,
                startActivity = { startActivity(it) },
                openCart = {
                    this.navigateToShoppingCart(CartNavigationData())
                },
                baseActivity = this
            )
        )
    }

    /**
     * The controller's onCreate runs only on a fresh start (no saved state), not when the activity
     * is restored. The navigation delegate and orientation listener are set up in both cases.
     */
    private fun setupRootViewModelController(savedInstanceState: Bundle?) {
        rootViewModelController.navigationDelegate = this
        if (savedInstanceState == null) {
            rootViewModelController.onCreate()
        }
        orientationListener = OrientationListener(this)
    }

    /**
     * onAppReady, then doOnResume, run each time the boot-state subscription reports Ready;
     * onAppBootFailed runs on Error.
     */
    protected open fun onAppReady() { }
    open fun fetchData() { }
    protected open fun onAppBootFailed() { }
    open fun doOnResume() { }

    open fun onConnectivityStateChange(isReachable: Boolean) { }

    /**
     * When false, up navigation simply finishes this activity; when true, the declared parent
     * activity is used.
     */
    open fun supportsDeepLink(): Boolean {
        return false
    }

    open fun onDialogDismissed() { }

    /**
     * Undoes everything onResume set up: the receiver, both SCRATCH managers and the
     * cancellableManager subscriptions. The next onResume starts again from fresh managers.
     */
    public override fun onPause() {
        super.onPause()
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; that case is logged and ignored so onPause still finishes its cleanup.
            unregisterReceiver(connectivityService as BroadcastReceiver)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "Unable to unregister receiver", e)
        }
        SCRATCHCancelableUtil.safeCancel(subscriptionManager)
        SCRATCHCancelableUtil.safeCancel(appInitializationSubscriptionManager)
        // safeCancel only cancels, so new managers are put in place for subscriptions made after
        // the next resume.
        subscriptionManager = SCRATCHSubscriptionManager()
        appInitializationSubscriptionManager = SCRATCHSubscriptionManager()
        // This cancels the boot-state, orientation and banner subscriptions from onResume.
        // Example: resume, pause, resume leaves exactly one live boot-state subscription, not two.
        cancellableManager.cancel()
        cancellableManager = CancellableManager()
        hideLoadingIndicator()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Clearing the launcher is what makes navigateToFoodJourney register a new one.
        foodJourneyForResult = null
        // Ends the Voila availability lookup if it has not delivered its first value yet.
        voilaDialogCancellableManager.cancel()
    }

    public override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause; connectivityService must be a BroadcastReceiver,
        // or this cast throws.
        registerReceiver(connectivityService as BroadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        setupDeepLinkController()
        // The subscription is rebuilt on every resume, so distinctUntilChanged only drops repeated
        // states within one resumed period.
        rootViewModelController.viewModel
            .publisherForProperty(rootViewModelController.viewModel::state)
            .distinctUntilChanged()
            .subscribe(cancellableManager) { bootState ->
                bootStateLog("State = $bootState")
                when (bootState) {
                    AppState.Ready -> handleAppReady()
                    AppState.Error -> onAppBootFailed()
                    // navigateToMaintenance finishes this activity after starting the maintenance
                    // screen.
                    AppState.Maintenance -> navigateToMaintenance()
                    // Booting needs no action; the screen waits for a later state.
                    AppState.Booting -> { }
                }
            }
        // Every orientation change from the listener is reported to the root view model while the
        // activity is resumed.
        orientationListener.currentOrientation.subscribe(cancellableManager) { deviceOrientation ->
            rootViewModelController.viewModel.onDeviceOrientationChanged(deviceOrientation)
        }

        // setupBanner subscribes with cancellableManager, so like the rest it must run after
        // onPause has replaced that manager.
        setupBanner()

        // Any indicator left visible from before the pause is hidden; hiding acts until the
        // activity is destroyed.
        hideLoadingIndicator()
        // Lets the permission service see changes made while the activity was in the background,
        // such as in system settings.
        androidPermissionService.refreshPermissionStates()
    }

    /**
     * Shows or hides the connectivity banner as the root view model's banner property changes. A
     * non-null banner inserts or reuses a TopBannerView at index 0 of R.id.root and turns the
     * status bar to the no-connectivity color. A null banner removes an existing view. Layouts
     * without R.id.root get no banner.
     */
    private fun setupBanner() {
        rootViewModelController.viewModel
            .publisherForProperty(rootViewModelController.viewModel::banner)
            .subscribe(cancellableManager) { banner ->
                (findViewById<ViewGroup>(R.id.root).takeIf { it != null })?.let { view ->
                    val existingBannerView = findViewById<View>(R.id.banner)
                    // Reusing a banner already in the layout avoids adding a second view when the
                    // property emits again.
                    val bannerView = existingBannerView
                        ?: TopBannerView(this, viewModel = rootViewModelController.viewModel)
                    bannerView.id = R.id.banner

                    // Cleared first and set again only when a banner is shown, so a hide animation
                    // finishing later removes the view only if no banner came back.
                    cancelRemovingBanner = false
                    if (banner != null) {
                        cancelRemovingBanner = true
                        updateStatusBarColor(resColor(R.color.connectivityNone))

                        // A LinearLayout is not animated manually; a LayoutTransition animates the change instead.
                        if (view is LinearLayout) {
                            // A LinearLayout gets a LayoutTransition, which animates the addView
                            // below; no padding animation is used for it.
                            view.layoutTransition = LayoutTransition()
                        }
                        // Otherwise, animate the top padding of the root view
                        else {
                            // measuredHeight is only valid after a layout pass. If the banner has
                            // not been laid out yet, the same animation waits for its first layout
                            // change.
                            if (bannerView.isLaidOut && !bannerView.isLayoutRequested) {
                                view.clipToPadding = false
                                // The banner is shifted up by its own height and the root's top
                                // padding grows to that height. Example: a 120 px banner with
                                // paddingTop 0 animates padding 0 to 120 over 500 ms while the
                                // banner draws in the padding area, which clipToPadding = false
                                // allows.
                                bannerView.translationY = -bannerView.measuredHeight.toFloat()

                                val animator = ValueAnimator.ofInt(view.paddingTop, bannerView.measuredHeight)
                                animator.addUpdateListener { valueAnimator ->
                                    val value = valueAnimator.animatedValue as Int
                                    // setPadding(0, value, 0, 0) also sets left, right and bottom
                                    // padding to zero on every frame.
                                    view.setPadding(0, value, 0, 0)
                                }
                                animator.duration = BANNER_ANIMATION_DURATION_MS
                                animator.start()
                            } else {
                                // The listener removes itself first, so the animation starts once,
                                // on the banner's first layout.
                                bannerView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                        v: View,
                                        left: Int,
                                        top: Int,
                                        right: Int,
                                        bottom: Int,
                                        oldLeft: Int,
                                        oldTop: Int,
                                        oldRight: Int,
                                        oldBottom: Int
                                    ) {
                                        v.removeOnLayoutChangeListener(this)
                                        view.clipToPadding = false
                                        bannerView.translationY = -bannerView.measuredHeight.toFloat()

                                        val animator = ValueAnimator.ofInt(view.paddingTop, bannerView.measuredHeight)
                                        animator.addUpdateListener { valueAnimator ->
                                            val value = valueAnimator.animatedValue as Int
                                            view.setPadding(0, value, 0, 0)
                                        }
                                        animator.duration = BANNER_ANIMATION_DURATION_MS
                                        animator.start()
                                    }
                                })
                            }
                        }

                        if (existingBannerView == null) {
                            // Index 0 puts the banner before every existing child of the root.
                            view.addView(bannerView, 0)
                        }
                    } else if (existingBannerView != null) {
                        // A LinearLayout is not animated manually; the banner is removed directly.
                        if (view is LinearLayout) {
                            // The LinearLayout's LayoutTransition, set when the banner was shown,
                            // animates this removal; the status bar returns to its normal color at
                            // once.
                            updateStatusBarColor(resColor(R.color.statusBar))
                            view.removeView(bannerView)
                        } else {
                            // Top padding shrinks back to 0 over the same duration; the view and
                            // status bar color are only reset when the animation ends.
                            val animator = ValueAnimator.ofInt(view.paddingTop, 0)
                            animator.addUpdateListener { valueAnimator ->
                                val value = valueAnimator.animatedValue as Int
                                view.setPadding(0, value, 0, 0)
                            }
                            animator.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    if (!cancelRemovingBanner) {
                                        updateStatusBarColor(resColor(R.color.statusBar))
                                        view.removeView(bannerView)
                                    }
                                }
                            })
                            animator.duration = BANNER_ANIMATION_DURATION_MS
                            animator.start()
                        }
                    }
                }
            }
    }

    override fun onPostResume() {
        super.onPostResume()

        // The root controller's onAppear is called after every resume has fully completed,
        // including after the subscriptions above are in place.
        rootViewModelController.onAppear()
    }

    protected open fun navigateToMaintenance() {
        // In-app messages are suppressed while in maintenance; handleAppReady lifts that
        // suppression once boot succeeds.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
        startActivity(Intent(this, MaintenanceActivity::class.java))
        finish()
    }

    private fun handleAppReady() {
        // Messages are re-enabled before the subclass hooks run, on every Ready state.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)

        onAppReady()
        doOnResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action bar home button goes through the same up logic as any other caller of
            // handleUpNavigation.
            android.R.id.home -> {
                handleUpNavigation()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does nothing while finishing. Without deep-link support it just finishes. With it, it
     * rebuilds the parent stack when the up intent requires a new task or this activity is the
     * task root, so up never leaves the app. Otherwise it navigates up within the current task. A
     * missing parent declaration makes it do nothing.
     */
    fun handleUpNavigation() {
        if (!isFinishing) {
            if (supportsDeepLink()) {
                val upIntent = NavUtils.getParentActivityIntent(this)
                if (upIntent != null) {
                    if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot) {
                        TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities()
                    } else {
                        NavUtils.navigateUpTo(this, upIntent)
                    }
                }
            } else {
                finish()
            }
        }
    }

    /**
     * Takes only the first value, delivers it on the UI dispatch queue, and ties the subscription
     * to subscriptionManager, so onPause cancels it if it has not fired yet.
     */
    fun <T : Any?> subscribeOnce(observable: SCRATCHObservable<T>, callback: SCRATCHObservable.Callback<T>) {
        subscriptionManager.add(
            observable.first().observeOn(uiThreadDispatchQueue).subscribe(callback)
        )
    }

    /**
     * Same as subscribeOnce but keeps receiving values until the next onPause.
     */
    fun <T : Any?> subscribe(observable: SCRATCHObservable<T>, callback: SCRATCHObservable.Callback<T>) {
        subscriptionManager.add(
            observable.observeOn(uiThreadDispatchQueue).subscribe(callback)
        )
    }

    /**
     * Starts the intent with a scene transition; shared elements are drawn without the overlay, as
     * set in onCreate.
     */
    fun startActivityWithSceneTransition(intent: Intent) {
        val options = ActivityOptions.makeSceneTransitionAnimation(this)
        startActivity(intent, options.toBundle())
    }

    /**
     * requestFeature only works before content is set, so this must be called from onCreate before
     * setContentView. The system bar backgrounds are excluded so they stay fixed while content
     * slides in from slideEdge.
     */
    fun setEnterTransition(slideEdge: Int) {
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        val slide = Slide(slideEdge)
        slide.excludeTarget(android.R.id.navigationBarBackground, true)
        slide.excludeTarget(android.R.id.statusBarBackground, true)
        window.enterTransition = slide
    }

    /**
     * Returns true only when Play services report SUCCESS. Any other code returns false: a
     * user-resolvable one shows the Play services error dialog, and any other shows a Snackbar
     * with the error text when the content view has a first child.
     */
    fun checkPlayServices(): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                setTheme(android.R.style.Theme_Material_Light_Dialog)
                val errorDialog = apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
                if (errorDialog != null) {
                    errorDialog.show()
                }
            } else {
                // The first child of the content frame is the Snackbar anchor; with no child,
                // nothing is shown.
                val rootViewGroup = findViewById<View>(android.R.id.content)
                val root = if (rootViewGroup is ViewGroup) {
                    rootViewGroup.getChildAt(0)
                } else {
                    null
                }
                if (root != null) {
                    val errorText = GoogleApiAvailability.getInstance().getErrorString(resultCode)
                    Snackbar.make(this, root, errorText, Snackbar.LENGTH_LONG).show()
                }
            }
            return false
        }
        return true
    }

    override fun showDelayedLoadingIndicator() {
        ThreadUtil.runOnUiThread {
            // Show is skipped unless the activity is resumed, so no dialog is shown on a paused or
            // finishing activity; hide acts until destroy. When the layout has no loading_indicator, the blocking
            // dialog is used instead.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                loadingIndicator?.show() ?: blockingLoadingDialog.show()
            }
        }
    }

    override fun hideLoadingIndicator() {
        ThreadUtil.runOnUiThread {
            // Hiding is allowed from CREATED up, so a hide issued while paused still works; only
            // show requires RESUMED.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                loadingIndicator?.hide() ?: blockingLoadingDialog.dismiss()
            }
        }
    }

    /**
     * The default ignores navigationData and always opens product details for the scanned product,
     * marked as coming from the scan section with add-to-cart visible. Override to use the
     * navigation data.
     */
    open fun handleScanResult(productViewData: ProductViewData, navigationData: NavigationDataForResult?) {
        val controller = AndroidScope.get().get(ProductController::class.java)
        val henson = Henson.with(this)
            .gotoProductDetailsActivity()
            .analyticsSectionTypeOrigin(
                SectionType.Scan
            )
            .hideAddToCart(false)
            .isReplacingKeyword(false)
            .priceValidityViewData(controller.getPriceValidityViewData(null))
            .productViewData(productViewData)
            .build()
        startActivity(henson)
    }

    /**
     * The flags clear the whole task, so the main activity becomes the only activity, on the given
     * tab when one is passed.
     */
    fun gotoMainActivity(selectedTab: MainSection? = null) {
        val henson = Henson.with(this).gotoMainActivity()
        selectedTab?.let {
            henson.selectedTab(it)
        }
        henson.build().apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }
    }

    fun showVoilaDialogIfNeeded(screen: Screen) {
        // A separate CancellableManager, cancelled in onDestroy, is used here, so this lookup is
        // not cancelled in onPause and delivers its first value even after the activity pauses.
        voilaDialogProviderUseCase.voilaAvailabilityForTrigger(VoilaDialogTrigger.POST_AUTHENTICATION).first().subscribe(voilaDialogCancellableManager) { voilaAvailability ->
            if (voilaAvailability.type != VoilaAvailabilityType.NOT_AVAILABLE && !supportFragmentManager.isStateSaved) {
                navigateToVoilaDialog(
                    VoilaDialogNavigationData(
                        type = voilaAvailability.type.toDialogType(),
                        postalCode = voilaAvailability.displayInfo,
                        originScreen = screen
                    )
                )
            }
        }
    }

    /**
     * The fragment's class name is the tag, so dialogs from any of the Voila entry points share
     * one tag.
     */
    override fun navigateToVoilaDialog(voilaDialogNavigationData: VoilaDialogNavigationData) {
        val fragment = newVoilaDialogFragmentInstance(this, voilaDialogNavigationData)
        fragment.show(supportFragmentManager, fragment.javaClass.name)
    }

    /**
     * Converts the bridge types into common navigation data, then delegates to the overload below.
     */
    fun showVoilaTransferDialogFragment(
        voilaAvailabilityType: VoilaAvailabilityTypeCore,
        typeExtraInfo: String,
        products: List<ProductBasicData>,
        source: TransferShoppingCartToVoilaSourceCore,
        postalCode: String? = null
    ) {
        showVoilaTransferDialogFragment(
            VoilaTransferNavigationData(
                products = products.map { it.toVoilaTransferProductNavigationData() },
                source = source.toCommonType(),
                type = voilaAvailabilityType.toDialogType(),
                typeData = typeExtraInfo,
                postalCode = postalCode,
            )
        )
    }

    fun showVoilaTransferDialogFragment(voilaTransferNavigationData: VoilaTransferNavigationData) {
        VoilaTransferFragmentDialog.newInstance(
            navigationData = voilaTransferNavigationData
        ).show(supportFragmentManager, VoilaTransferFragmentDialog::class.java.name)

    }

    /**
     * Wrapped in runOnUiThread because this core-typed entry point may be called off the main
     * thread; the plain DialogNavigationData overload below is not wrapped.
     */
    override fun showDialog(navigationData: DialogNavigationDataCore) {
        ThreadUtil.runOnUiThread {
            StandardViewModelFragmentDialog.newInstance(navigationData.toCommonType())
                .show(supportFragmentManager, StandardViewModelFragmentDialog::class.java.name)
        }
    }

    override fun showDialog(dialogViewModel: DialogViewModel) {
        BaseFragmentUtil.showDialog(this, dialogViewModel)
    }

    /**
     * The post-login route is passed as its persistable string, so it can be restored once Gigya
     * login returns.
     */
    override fun navigateToLogin(postLoginRoute: SCRATCHRoute, screen: com.pelranex.service.analytics.Screen) {
        navigateToGigya(
            GigyaNavigationData.Login(
                postLoginRoute.persistableString,
                null,
                screen.toCommonType()
            )
        )
    }

    /**
     * Dispatches results by key: a no-store dialog result, a deep-link route in the data, or a
     * store-selection request; other keys are not dispatched here. Every result, matched or not,
     * null included, is then also passed to gigyaControllerV2.handleBackData.
     */
    open fun setFragmentResult(resultKey: String?, resultSerializedData: String?) {
        when (resultKey) {
            "noStoreDialog" -> handleDialogNoStoreResult(resultSerializedData)
            "resultDeepLinkRoute" -> navigateToDeepLink(SCRATCHRoute(resultSerializedData))
            "resultNavigateToStoreSelection" -> navigateToStoreSelector()
        }
        gigyaControllerV2.handleBackData(resultKey, resultSerializedData, this)
    }

    open fun navigateToDeepLink(route: SCRATCHRoute) {
        deepLinkingController.handleRoute(route)
    }

    /**
     * The string form is wrapped in a SCRATCHRoute and routed through the open overload, so
     * subclass overrides of it apply here too.
     */
    override fun navigateToDeepLink(route: String) {
        navigateToDeepLink(SCRATCHRoute(route))
    }

    override fun navigateToFoodJourney() {
        // After onDestroy has cleared the launcher, a new one is registered before launching.
        if (foodJourneyForResult == null) {
            registerFoodJourneyForResult()
        }

        foodJourneyForResult?.launch(FoodJourneyActivity.intent(this))
    }

    /**
     * Null data is ignored; otherwise the JSON is decoded and only the action id matching the
     * store-selection key opens the store selector.
     */
    private fun handleDialogNoStoreResult(resultSerializedData: String?) {
        if (resultSerializedData != null) {
            val navigationData = DialogResultData.fromJson(resultSerializedData)
            if (navigationData.selectedActionId == "resultNavigateToStoreSelection") {
                navigateToStoreSelector()
            }
        }
    }

    override fun navigateToStoreLocator() {
        startActivity(StoreLocatorActivityV2.intent(this))
    }

    /**
     * Opens the store locator in selection mode, marked as coming from the OTHER module.
     */
    override fun navigateToStoreSelector() {
        startActivity(
            Henson.with(this).gotoStoreLocatorActivity()
                .fromModule(BaseStoreLocatorActivity.Module.OTHER)
                .storeSelectionMode(true).build()
        )
    }

    /**
     * The info string fills the dialog's postalCode field and the origin screen is Undefined.
     */
    fun showVoilaNearMatchDialogFragment(voilaAvailabilityTypeCore: VoilaAvailabilityTypeCore, info: String) {
        navigateToVoilaDialog(
            VoilaDialogNavigationData(
                type = voilaAvailabilityTypeCore.toDialogType(),
                postalCode = info,
                originScreen = Screen.Undefined
            )
        )
    }

    /**
     * The first child of the content frame anchors the Snackbar; with no child, the message is
     * dropped.
     */
    override fun showLegacyToastErrorMessage(message: String) {
        val root =
            if (findViewById<View>(android.R.id.content) is ViewGroup) {
                (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
            } else {
                null
            }
        if (root != null) {
            Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun showLegacyToastSuccessMessage(message: String) {
        val root =
            if (findViewById<View>(android.R.id.content) is ViewGroup) {
                (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
            } else {
                null
            }
        if (root != null) {
            Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun showToast(toast: Toast?) {
        // Only the main screen holds a toast container: a screen without one (a modal such as the
        // curated list) shows no toast, and the work that asked for it goes on.
        findViewById<ToastContainerView>(R.id.toast_container)?.show(toast)
    }

    override fun navigateToUrl(url: String) {
        CustomUriHandler.startWebBrowserActivity(this, url)
    }

    /**
     * A result is set only when both key and data are non-null, under the extras startForResult
     * reads. The activity finishes after its transition either way.
     */
    override fun navigateBack(resultKey: String?, resultSerializedData: String?, handleAfterDismiss: Boolean) {
        resultKey.multiLet(resultSerializedData) { key, data ->
            Intent().apply {
                putExtra("ResultKey", key)
                putExtra("ResultData", data)
            }.also {
                setResult(Activity.RESULT_OK, it)
            }
        }
        finishAfterTransition()
    }

    /**
     * showAllowingStateLoss lets this dialog appear even after state is saved, unlike the show
     * calls used by the Voila dialogs.
     */
    override fun showDialog(navigationData: DialogNavigationData) {
        val fragment = StandardViewModelFragmentDialog.newInstance(navigationData)
        fragment.showAllowingStateLoss(supportFragmentManager)
    }

    override fun showPushNotificationPermissionDialog() {
        val fragment = PushNotificationPermissionDialogFragment()
        fragment.showAllowingStateLoss(supportFragmentManager)
    }

    override fun navigateToLoadedOffersDialog(navigationData: LoadedOffersNavigationData) {
        val fragment = newLoyaltyLoadedOffersDialogFragmentInstance(navigationData)
        fragment.show(supportFragmentManager, fragment.javaClass.name)
    }

    override fun showInputDialog(navigationData: InputDialogNavigationData) {
        InputDialog.show(this, navigationData)
    }

    /**
     * Maps the blocking flag onto the same delayed indicator, so showing still needs the RESUMED
     * state.
     */
    override fun setBlockingLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            showDelayedLoadingIndicator()
        } else {
            hideLoadingIndicator()
        }
    }

    override fun navigateToGigya(navigationData: GigyaNavigationData) {
        gigyaControllerV2.navigateToGigya(navigationData, this)
    }

    /**
     * Entry point for UpdatableActivity; it runs the same key dispatch as activity and fragment
     * results.
     */
    override fun update(resultKey: String?, resultSerializedData: String?) {
        setFragmentResult(resultKey, resultSerializedData)
    }

    /**
     * Shown with Checkout as the origin screen.
     */
    override fun showVoilaDialog(voilaAvailabilityType: VoilaAvailabilityTypeCore, postalCode: String) {
        navigateToVoilaDialog(
            VoilaDialogNavigationData(
                type = voilaAvailabilityType.toDialogType(),
                postalCode = postalCode,
                originScreen = Screen.Checkout
            )
        )
    }

    override fun showToastMessage(message: ToastMessage) {
        // The first child of the content frame is passed, or null when content is not a ViewGroup.
        BaseFragmentUtil.showToastMessage((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0), message)
    }

    /**
     * Only the section is used: the main activity is restarted on that tab with the task cleared.
     */
    override fun changeSection(newSection: MainSection, route: SCRATCHRoute?) {
        this.gotoMainActivity(newSection)
    }

    /**
     * Returns null when the intent has no NavigationData extra; the mandatory version below throws
     * IllegalStateException instead.
     */
    fun getNavigationData() = intent?.getStringExtra("NavigationData")
    fun getMandatoryNavigationData() = intent?.getStringExtra("NavigationData")
        ?: throw IllegalStateException(
            "Navigation data not provided, make sure that navigation data is passed in the Activity Intent"
        )

    override fun navigateToLandscapeLoyaltyCardDetails() {
        Navigator.navigateToLandscapeLoyaltyCardDetails(this)
    }

    override fun closeLandscapeLoyaltyCardDetails() { }

    /**
     * Built positionally, with an empty string in the third field and ShoppingCart as the origin
     * screen.
     */
    override fun showVoilaDialogWithProduct(voilaAvailabilityType: VoilaAvailabilityTypeCore, postalCode: String, productToAdd: Cart.Shipment.LineItemDetail) {
        navigateToVoilaDialog(
            VoilaDialogNavigationData(
                voilaAvailabilityType.toDialogType(),
                postalCode,
                "",
                productToAdd.toCommonType(),
                Screen.ShoppingCart
            )
        )
    }

    override fun navigateToPhoneCall(phoneNumber: String) {
        PelranexIntentUtils.createPhoneCallIntent(this, phoneNumber)
    }

    /**
     * The recipient goes in as a single-entry array, with no body.
     */
    override fun navigateToEmail(recipient: String, subject: String) {
        IntentUtil.sendEmailIntentUsingEmailClients(this, arrayOf(recipient), subject, null)
    }

    /**
     * When the target app is not installed, its store URL opens instead; when it is installed but
     * has no launch intent, nothing happens.
     */
    override fun navigateToExternalDeepLink(externalDeepLink: ExternalDeepLink) {
        val packageName = externalDeepLink.android.packageName
        if (!isPackageInstalled(packageName)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(externalDeepLink.android.storeUrl)))
        } else {
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        }
    }

    override fun navigateToMore() {
        startActivity(Intent(this, MoreActivity::class.java))
    }

    override fun navigateToShoppingCart(navigationData: CartNavigationData) {
        startActivity(ShoppingCartActivity.intent(this, navigationData))
    }

    override fun navigateToLoyaltyCard() {
        Navigator.navigateToLoyaltyCardDetails(this)
    }

    /**
     * Copies each SSO field across unchanged, then opens the browser through the common-type
     * overload.
     */
    override fun navigateToVoilaSSO(ssoNavigationDataCore: SSONavigationDataCore) {
        return navigateToVoilaSSO(
            ssoNavigationData = SSONavigationData(
                apiKey = ssoNavigationDataCore.apiKey,
                cldUrl = ssoNavigationDataCore.cldUrl,
                redirectUrl = ssoNavigationDataCore.redirectUrl,
                accountUid = ssoNavigationDataCore.accountUid,
                accountUidSignature = ssoNavigationDataCore.accountUidSignature,
                accountUidSignatureTimestamp = ssoNavigationDataCore.accountUidSignatureTimestamp
            )
        )
    }

    /**
     * Builds the SSO URL by appending the account signature fields and redirect as query
     * parameters to cldUrl, and opens it with ACTION_VIEW.
     */
    override fun navigateToVoilaSSO(ssoNavigationData: SSONavigationData) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(ssoNavigationData.cldUrl)
                    .buildUpon()
                    .appendQueryParameter("apiKey", ssoNavigationData.apiKey)
                    .appendQueryParameter("UID", ssoNavigationData.accountUid)
                    .appendQueryParameter("UIDSig", ssoNavigationData.accountUidSignature)
                    .appendQueryParameter("UIDTimestamp", ssoNavigationData.accountUidSignatureTimestamp)
                    .appendQueryParameter("redirect_url", ssoNavigationData.redirectUrl)
                    .build()
            )
        )
    }

    override fun navigateToStoreSelection() {
        // Reuses the result dispatch, so the store selector opens and gigyaControllerV2 also
        // receives this key with empty data.
        setFragmentResult("resultNavigateToStoreSelection", "")
    }

    /**
     * These getters call Koin's get() on every access rather than caching the instance.
     */
    private val gigyaControllerV2: GigyaControllerV2
        get() = get()

    private val localeRepository: LocaleRepository
        get() = get()

    /**
     * The registered PermissionService must be an AndroidPermissionService, or this cast throws
     * ClassCastException on first use in onCreate.
     */
    private val androidPermissionService: AndroidPermissionService
        get() = get<PermissionService>() as AndroidPermissionService

    private val i18N: I18N
        get() = get()
}
