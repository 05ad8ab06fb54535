/*
 * Returns three fixed TextStyle values from composable functions, and builds a new TextStyle on
 * each call. Because bemio and mulish both resolve to the platform default family, only the size
 * and weight set these styles apart on screen.
 */
package com.pelranex.common.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun textStyleTadaPromotionTileSubtitle(): TextStyle =
    TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = bemio,
    )

@Composable
fun textTadaPromotionBodyText(): TextStyle =
    TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Light,
        fontFamily = mulish,
    )

@Composable
fun textStyleLoyaltyDialogTitle(): TextStyle =
    TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = bemio,
    )
