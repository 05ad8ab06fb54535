/*
 * Hosts the app's navigation graph. It has a root destination that shows the caller's content,
 * plus one destination for every NavigationRouteName entry. Each of those is registered as a
 * bottom sheet, a full-screen screen or a dialog, depending on the route and the current window
 * width class. On launch it gives the NavigationManager a listener built on the NavController and
 * an action listener built on the activity, so navigation requests from the manager reach this
 * controller. Full-screen routes can override the host transitions per route, and PilotBackHandler
 * is set up after the graph using the same root route name.
 */
package com.pelranex.foodjourney

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.window.core.layout.WindowWidthSizeClass
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.dralanor.pilot.navigation.compose.PilotBackHandler
import com.dralanor.pilot.navigation.compose.pilotNavArguments
import com.dralanor.pilot.navigation.compose.pilotNavRoute
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRouteName
import com.pelranex.foodjourney.navigation.ActionNavigationListener

/**
 * Serves both as the graph's start destination and as the root route name given to
 * PilotBackHandler, so the two stay in step.
 */
private const val ROOT_ROUTE = "root"

/**
 * Pop transitions default to the forward ones. The default exit adds KeepUntilTransitionsFinished,
 * so an outgoing screen with no animation of its own stays composed until the incoming transition
 * ends.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
internal fun FJNavHost(
    navController: NavHostController,
    navigationManager: NavigationManager,
    exitCallback: () -> Unit,
    modifier: Modifier = Modifier,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { EnterTransition.None },
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        ExitTransition.None + ExitTransition.KeepUntilTransitionsFinished
    },
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = enterTransition,
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = exitTransition,
    rootContent: @Composable () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val adaptiveInfo = currentWindowAdaptiveInfo()
    val windowSizeClass = adaptiveInfo.windowSizeClass
    // Read during composition and passed to navigationStyle below, so the same route can be a
    // sheet on a compact window and a dialog on a wider one.
    val windowWidthClass = windowSizeClass.windowWidthSizeClass

    // Runs again only when the manager, controller or keyboard controller changes; the listeners
    // it builds capture exitCallback and context as they are at that moment.
    LaunchedEffect(navigationManager, navController, keyboardController) {
        navigationManager.setListener(NavControllerNavigationListener(
            navController,
            keyboardController,
            exitCallback,
        ))
        // The cast throws ClassCastException unless this composable is hosted in an
        // AppCompatActivity.
        navigationManager.setActionListener(ActionNavigationListener(context as AppCompatActivity))
    }

    NavHost(
        navController = navController,
        startDestination = ROOT_ROUTE,
        modifier = modifier,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) {
        composable(ROOT_ROUTE) {
            rootContent()
        }

        // Each enum entry becomes exactly one destination, so a new entry adds a route whose
        // presentation comes from navigationStyle.
        NavigationRouteName.entries.forEach { route ->
            val content = navRouteContent(route, navigationManager)

            when (val style = route.navigationStyle(windowWidthClass)) {
                NavigationStyle.BottomSheet -> {
                    bottomSheet(
                        route = pilotNavRoute(route.name),
                        arguments = pilotNavArguments(),
                    ) {
                        bottomSheetContent(content, it)
                    }
                }

                NavigationStyle.FullScreen -> {
                    // Inside these lambdas, the one-argument call resolves to the private
                    // per-route extension and the no-argument call to the host parameter. So
                    // MY_RECIPES slides in from Start over 300 ms, while other routes fall back to
                    // the host default.
                    composable(
                        route = pilotNavRoute(route.name),
                        arguments = pilotNavArguments(),
                        enterTransition = { enterTransition(route) ?: enterTransition() },
                        exitTransition = { exitTransition(route) ?: exitTransition() },
                    ) {
                        fullScreenContent(content, it)
                    }
                }

                is NavigationStyle.SlideIn -> {
                    // decorFitsSystemWindows = false lets the dialog window draw behind the system
                    // bars, which leaves inset handling to the content.
                    dialog(
                        route = pilotNavRoute(route.name),
                        arguments = pilotNavArguments(),
                        dialogProperties = DialogProperties(
                            usePlatformDefaultWidth = true,
                            decorFitsSystemWindows = false,
                        ),
                    ) {
                        slideInContent(style, navigationManager, content, it)
                    }
                }

                NavigationStyle.PopIn -> {
                    dialog(
                        route = pilotNavRoute(route.name),
                        arguments = pilotNavArguments(),
                    ) {
                        popInContent(content, it)
                    }
                }
            }
        }
    }

    PilotBackHandler(
        navController = navController,
        navigationManager = navigationManager,
        navBackStackRootRouteName = ROOT_ROUTE,
    )
}

/**
 * Picks how a route is presented. For example, RECIPE_DETAILS on a COMPACT window gives
 * BottomSheet, and on a MEDIUM or EXPANDED one gives a default SlideIn. Any route not listed here
 * is FullScreen at every width.
 */
private fun NavigationRouteName.navigationStyle(widthSizeClass: WindowWidthSizeClass): NavigationStyle {
    return when (this) {
        NavigationRouteName.RECIPE_DETAILS,
        NavigationRouteName.PREFERENCE,
        NavigationRouteName.PRODUCT_DETAILS,
        -> if (widthSizeClass == WindowWidthSizeClass.COMPACT) {
            NavigationStyle.BottomSheet
        } else {
            NavigationStyle.SlideIn()
        }

        // Unlike the routes above, this one is full screen on compact windows and a SlideIn with
        // explicit arguments on wider ones.
        NavigationRouteName.TRANSFER_TO_LIST -> if (widthSizeClass == WindowWidthSizeClass.COMPACT) {
            NavigationStyle.FullScreen
        } else {
            NavigationStyle.SlideIn(false, Color(0xFF051C2C))
        }

        NavigationRouteName.WEEKLY_MENU_SELECTOR -> if (widthSizeClass == WindowWidthSizeClass.COMPACT) {
            NavigationStyle.BottomSheet
        } else {
            NavigationStyle.PopIn
        }

        else -> NavigationStyle.FullScreen
    }
}


/**
 * Returns null for routes without a custom animation, which makes the caller's elvis fall back to
 * the host enter transition.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(
    routeName: NavigationRouteName,
): EnterTransition? {
    return when (routeName) {
        NavigationRouteName.MY_RECIPES -> slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
            tween(300),
        )
        else -> null
    }
}

/**
 * Mirrors enterTransition: MY_RECIPES slides out toward End over 300 ms, and every other route
 * returns null so the host exit transition applies.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(
    routeName: NavigationRouteName,
): ExitTransition? {
    return when (routeName) {
        NavigationRouteName.MY_RECIPES -> slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            tween(300),
        )
        else -> null
    }
}
