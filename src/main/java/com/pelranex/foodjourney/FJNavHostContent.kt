/*
 * Wrappers that place a route's NavHostContent inside each navigation style's container. A bottom
 * sheet gets a handle above the content, and full screen adds nothing. Slide-in uses a
 * SlideInDrawer that pops on a tap around it, and pop-in clips the content to a white rounded
 * card. navRouteContent builds the content object that these wrappers invoke with the back stack
 * entry.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationRouteName
import com.pelranex.foodjourney.components.BottomSheetHandle

/**
 * The destinations of FJNavHost, one per navigation style: each wraps the route's content.
 */
internal fun navRouteContent(route: NavigationRouteName, navigationManager: NavigationManager) =
    NavHostContent(route, navigationManager)

@Composable
internal fun ColumnScope.bottomSheetContent(content: NavHostContent, backStackEntry: NavBackStackEntry) {
    // The handle is emitted first, so it sits above the content in the sheet's column.
    BottomSheetHandle()
    content(backStackEntry)
}

@Composable
internal fun fullScreenContent(content: NavHostContent, backStackEntry: NavBackStackEntry) {
    // No container, so the content fills whatever space the host gives it.
    content(backStackEntry)
}

/**
 * A tap around the drawer or its back button pops the route.
 */
@Composable
internal fun slideInContent(
    style: NavigationStyle.SlideIn,
    navigationManager: NavigationManager,
    content: NavHostContent,
    backStackEntry: NavBackStackEntry,
) {
    // A tap around the drawer calls pop on the navigation manager, so this route leaves the back
    // stack. The style supplies the back button flag and status bar colour.
    SlideInDrawer(
        isOpened = false,
        onTapAround = { navigationManager.pop() },
        hasBackButton = style.hasBackButton,
        statusBarColor = style.statusBarColor,
    ) {
        content(backStackEntry)
    }
}

@Composable
internal fun popInContent(content: NavHostContent, backStackEntry: NavBackStackEntry) {
    // The clip runs before the background, so the white fill takes the 16 dp rounded corners. In
    // the other order, the background would draw square.
    Box(modifier = Modifier.clip(RoundedCornerShape(16.dp)).background(Color.White)) {
        content(backStackEntry)
    }
}
