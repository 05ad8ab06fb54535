/*
 * Bundles a fixed set of Compose TextStyle values into one immutable object, so code can pass the
 * whole set around and read each style by its role name.
 */
package com.pelranex.common.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * No parameter has a default, so every construction must supply every style, and adding a property
 * breaks each existing construction until a value or default is given there. All parameters share
 * the type TextStyle, so positional arguments in the wrong order still compile; named arguments
 * avoid silent swaps. As a data class it gets equals, hashCode and copy over all properties, so
 * copy(body = ...) yields a variant that differs only in that one style.
 */
data class StyleSheetTypography (

    val titleXLarge: TextStyle,
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val titleXSmall: TextStyle,

    val labelXLarge: TextStyle,
    val labelLarge: TextStyle,
    val labelLargeRegular: TextStyle,
    val labelMedium: TextStyle,
    val labelMediumRegular: TextStyle,
    val labelSmall: TextStyle,
    val labelSmallRegular: TextStyle,
    val labelSmallLight: TextStyle,
    val labelSmallBlack:TextStyle,
    val labelXSmall: TextStyle,
    val labelXSmallRegular: TextStyle,
    val labelXSmallLight: TextStyle,
    val labelXSmallSemiBold: TextStyle,
    val labelXXSmallMedium:TextStyle,

    val body: TextStyle,

    val valueLargeBold: TextStyle,
    val valueLargeRegular: TextStyle,
    val valueLargeRegularCondensed: TextStyle,
    val valueMediumBold: TextStyle,
    val valueMediumRegular: TextStyle,
    val valueSmallBold: TextStyle,
    val valueSmallSemiBold: TextStyle,
    val valueSmallRegular: TextStyle,
    val valueMediumSemiBold: TextStyle,

    val priceLarge: TextStyle,
    val priceMedium: TextStyle,
    val priceSmall: TextStyle,
    val priceSmallBold: TextStyle,
    val priceStroked: TextStyle,

    val captionLarge: TextStyle,
    val captionLargeLight: TextStyle,
    val captionSmall: TextStyle,
    val captionSmallMedium: TextStyle,
    val captionSmallLight: TextStyle,

    val button: TextStyle,
    val textButton: TextStyle,
    val toolbarTitle: TextStyle,

    val loyaltyTitleLarge: TextStyle,
    val loyaltyTitleMedium: TextStyle,
    val loyaltyLabelLarge: TextStyle,
    val loyaltyLabelLargeRegular: TextStyle,
    val loyaltyLabelMedium: TextStyle,
    val loyaltyLabelMediumRegular: TextStyle,
    val loyaltyLabelSmall: TextStyle,
    val loyaltyLabelSmallRegular: TextStyle,
    val loyaltyLabelXSmall: TextStyle,
    val loyaltyLabelXSmallRegular: TextStyle,
    val loyaltyLabelXLarge: TextStyle,

    val textfieldLabelSmall: TextStyle,
    val searchBoxLabelSmall: TextStyle,
    val productListMainPriceLabel: TextStyle,
    val productListSecondaryPriceLabel: TextStyle,
    val productListSmallLabel: TextStyle,
    val shoppingListProductNameLabel: TextStyle,
    val shoppingListSizeLabel: TextStyle,

    val categoryNameLabel: TextStyle,
    val categoryNameLabelLarge: TextStyle,
)
