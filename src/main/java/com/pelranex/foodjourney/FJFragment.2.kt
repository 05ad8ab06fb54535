package com.pelranex.foodjourney

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.pelranex.foodjourney.common.viewmodels.root.NetworkBanner
import com.pelranex.foodjourney.components.LocalImage

@Composable
private fun TopBanner(content: NetworkBanner.Content) {
    val colorProvider = LocalFJColorProvider.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorProvider.principal3)
            .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The icon sits left of the text column, 16 dp apart, vertically centred.
        LocalImage(content.icon)
        // Title and message stack with 4 dp between them; both are white on principal3.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
            Text(
                text = content.title,
                color = Color.White,
                style = LocalFJFontProvider.current.muliBold
            )
            Text(
                text = content.message,
                color = Color.White,
                style = LocalFJFontProvider.current.muliRegular
            )
        }
    }
}

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
private fun rememberBottomSheetNavigator(animationSpec: AnimationSpec<Float> = TweenSpec(200), isSkipHalfExpanded: Boolean = false, isCancellable: Boolean = true): BottomSheetNavigator {
    // The sheet always starts Hidden; with isSkipHalfExpanded true, opening goes straight to fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        animationSpec = animationSpec,
        confirmValueChange = {isCancellable},
        skipHalfExpanded = isSkipHalfExpanded
    )
    // The navigator is rebuilt only when the sheet state instance changes, so navigation state
    // survives recomposition.
    return remember(sheetState) { BottomSheetNavigator(sheetState) }
}
