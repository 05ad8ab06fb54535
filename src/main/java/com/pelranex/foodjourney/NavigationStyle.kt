/*
 * Lists the ways a destination can be presented. Only SlideIn carries options, a back-button flag
 * and a status bar color.
 */
package com.pelranex.foodjourney

import androidx.compose.ui.graphics.Color

sealed interface NavigationStyle {
        data object FullScreen: NavigationStyle
        data class  SlideIn(val hasBackButton: Boolean = true, val statusBarColor: Color = Color.White): NavigationStyle
        data object PopIn: NavigationStyle
        data object BottomSheet : NavigationStyle
    }
