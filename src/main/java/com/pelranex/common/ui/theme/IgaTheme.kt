/*
 * Builds the app's look for a Compose subtree in two parallel forms. The first is an app-specific
 * color set and text style set, published through LocalStyleSheetColor and
 * LocalStyleSheetTypography. The second is a Material Colors, Typography and Shapes trio handed to
 * MaterialTheme. The Material typography takes several entries straight from the app text styles,
 * but the Material palette repeats color values by hand, so a hue changed in one palette is not
 * picked up by the other. Both layers are set before the content runs, so any composable inside
 * can read either the app locals or MaterialTheme.
 */
package com.pelranex.common.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Wraps content, the caller's UI, in the theme; content is the only input. Every value below is
 * built in the function body without remember, so each time IgaTheme recomposes it constructs new
 * palette, shape and text style objects holding the same values. Nothing here branches on system
 * dark mode, configuration or any argument, so every caller gets the same fixed theme. Composables
 * that read LocalStyleSheetColor or LocalStyleSheetTypography get these values only when they are
 * composed inside this call.
 */
@Composable
fun IgaTheme(
    content: @Composable () -> Unit
) {
    // App-specific palette, read through LocalStyleSheetColor. Several roles share one value, for
    // example redIga for the secondary, accent, error and sale price colours.
    // Changing one of these named colors therefore moves every role that points at it. To change
    // only one role, give that role its own value.
    val colorsData = StyleSheetColors(
        primary = Color.blueberry,
        primaryLight = Color.blueberryLight,
        primaryDark = Color.Black,
        onPrimary = Color.White,
        secondary = Color.redIga,
        secondaryLight = Color.redLight,
        secondaryDark = Color.redDark,
        onSecondary = Color.White,
        accent = Color.redIga,
        accentLight = Color.paleRedIga,
        accentDark = Color.redDark,
        accentDisabled = Color.redLight,
        onAccent = Color.White,
        neutral = Color.neutralGrey,
        neutralLight = Color.neutralGrey100,
        neutralDark = Color.greyMedium,
        onNeutral = Color.blueberry,
        background = Color(0xFFF1F5F7),
        onBackground = Color.blueberry,
        onBackgroundDisabled = Color.greyMedium,
        surface = Color.White,
        onSurface = Color.blueberry,
        onSurfaceDisabled = Color.greyMedium,
        error = Color.redIga,
        loyaltyAccent = Color.lavenderIndigo,
        onLoyaltyAccent = Color.White,
        priceRegular = Color.blueberry,
        priceSale = Color.redIga,
        accentVeryLight = Color.barelyBlue,
        primaryNeutral = Color.greyMedium,
        homeErrorPrimaryColor = Color.blueberry,
        surfaceHighlight = Color(0xFFF1F5F7),
        applicationUpdateButtonBorder = Color.White,
        applicationUpdateButtonBackground = Color.redIga
    )
    // Material palette for stock Material components. isLight is true, so Material treats this
    // palette as a light theme. Its background value, 0xFFF1F5F7, is the same literal as
    // surfaceHighlight above; keep the two in step if the page background and that highlight
    // are meant to match. primaryVariant and secondaryVariant are Color.Unspecified, so any
    // Material component that draws with them gets no concrete color from this theme.
    val colors = Colors(
        primary = Color.blueberry,
        primaryVariant = Color.Unspecified,
        secondary = Color.redIga,
        secondaryVariant = Color.Unspecified,
        background = Color(0xFFF1F5F7),
        surface = Color.White,
        error = Color.redIga,
        onPrimary = Color.White,
        onSecondary = Color.White,
        onBackground = Color.blueberry,
        onSurface = Color.blueberry,
        onError = Color.White,
        isLight = true
    )


    // Corner radii for Material components: small is 4dp, medium is 6dp and large is 8dp. Each
    // RoundedCornerShape rounds all four corners by the same amount. Only MaterialTheme receives
    // these shapes, and no shape local is provided beside the app color and text style locals, so
    // app components that want the same radii must read MaterialTheme.shapes. Material components
    // pick the size class themselves. For example, Material buttons draw with the small shape and
    // so get 4dp corners. Raising small therefore changes every component in that class at once.
    val shapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(6.dp),
        large = RoundedCornerShape(8.dp)
    )
    // App-specific text styles, read through LocalStyleSheetTypography. Every style sets its own
    // family, weight and size, so none of them depends on the Material typography defaults.
    // Entries are matched by name only. Several pairs have the same weight, size and family under
    // different names, for example labelLarge and toolbarTitle, and labelLargeRegular and
    // body. Editing one entry of such a pair does not change the other. The Poppins styles
    // apply BaselineShift(poppinsBaseLineShift). BaselineShift is a multiplier of the font size,
    // so the vertical offset grows with the size: a 26sp style moves about twice as far as a 12sp
    // one at the same multiplier. loyaltyTitleLarge also fixes lineHeight at 32sp. If its
    // fontSize rises toward 32sp, the lines will crowd.
    val typographyData = StyleSheetTypography(
        titleXLarge = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 34.sp,
            fontFamily = barlowSemiCondensed
        ),
        titleLarge = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 24.sp,
            fontFamily = barlowSemiCondensed
        ),
        titleMedium = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 20.sp,
            fontFamily = barlowSemiCondensed
        ),
        titleSmall = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 16.sp,
            fontFamily = barlowSemiCondensed
        ),
        titleXSmall = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontSize = 14.sp,
            fontFamily = barlowSemiCondensed
        ),
        button = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 22.sp,
            fontFamily = mulish
        ),
        textButton = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            fontFamily = mulish
        ),
        textfieldLabelSmall = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 20.sp,
            fontFamily = mulish
        ),
        labelLarge = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            fontFamily = mulish
        ),
        labelLargeRegular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            fontFamily = mulish
        ),
        labelMedium = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            fontFamily = mulish
        ),
        labelMediumRegular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            fontFamily = mulish
        ),
        captionLargeLight = TextStyle(
            fontWeight = FontWeight.Light,
            fontSize = 14.sp,
            fontFamily = mulish
        ),
        labelSmallBlack = TextStyle(
            fontWeight = FontWeight.Black,
            fontSize = 14.sp,
            fontFamily = mulish
        ),
        labelSmall = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 12.sp,
            fontFamily = mulish
        ),
        valueSmallRegular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            fontFamily = mulish
        ),
        labelSmallLight = TextStyle(
            fontWeight = FontWeight.Light,
            fontSize = 12.sp,
            fontFamily = mulish
        ),
        labelXSmallSemiBold = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
            fontFamily = mulish
        ),
        labelXXSmallMedium = TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 9.sp,
            fontFamily = mulish
        ),
        body = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            fontFamily = mulish
        ),
        loyaltyLabelLarge = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            fontFamily = mulish
        ),
        loyaltyLabelLargeRegular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            fontFamily = mulish
        ),
        valueLargeRegular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            fontFamily = barlowSemiCondensed
        ),
        loyaltyLabelMedium = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            fontFamily = mulish
        ),
        loyaltyLabelMediumRegular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            fontFamily = mulish
        ),
        loyaltyLabelSmall = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 12.sp,
            fontFamily = mulish
        ),
        captionSmallMedium = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
            fontFamily = mulish
        ),
        loyaltyLabelSmallRegular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            fontFamily = mulish
        ),
        priceLarge = TextStyle(
            fontWeight = FontWeight.Black,
            fontSize = 18.sp,
            fontFamily = mulish
        ),
        priceMedium = TextStyle(
            fontWeight = FontWeight.Black,
            fontSize = 16.sp,
            fontFamily = mulish
        ),
        priceSmallBold = TextStyle(
            fontWeight = FontWeight.Black,
            fontSize = 14.sp,
            fontFamily = mulish
        ),
        priceStroked = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            fontFamily = mulish
        ),
        productListMainPriceLabel = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            fontFamily = mulish,
            textDecoration = TextDecoration.LineThrough
        ),
        priceSmall = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            fontFamily = barlowSemiCondensed
        ),
        productListSecondaryPriceLabel = TextStyle(
            fontWeight = FontWeight.Light,
            fontSize = 16.sp,
            fontFamily = barlowSemiCondensed
        ),
        captionSmall = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            fontFamily = barlowSemiCondensed
        ),
        valueSmallSemiBold = TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp,
            fontFamily = barlowSemiCondensed
        ),
        captionSmallLight = TextStyle(
            fontWeight = FontWeight.Light,
            fontSize = 12.sp,
            fontFamily = barlowSemiCondensed
        ),
        toolbarTitle = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            fontFamily = mulish
        ),
        valueMediumRegular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            fontFamily = barlowSemiCondensed
        ),
        valueLargeRegularCondensed = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 18.sp,
            fontFamily = barlowSemiCondensed
        ),
        loyaltyTitleLarge = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 26.sp,
            fontFamily = poppins,
            baselineShift = BaselineShift(poppinsBaseLineShift),
            lineHeight = 32.sp
        ),
        loyaltyTitleMedium = TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 22.sp,
            fontFamily = poppins,
            baselineShift = BaselineShift(poppinsBaseLineShift)
        ),
        loyaltyLabelXLarge = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            fontFamily = poppins,
            baselineShift = BaselineShift(poppinsBaseLineShift)
        ),
        categoryNameLabelLarge = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 18.sp,
            fontFamily = poppins,
            baselineShift = BaselineShift(poppinsBaseLineShift)
        ),
        valueLargeBold = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            fontFamily = poppins,
            baselineShift = BaselineShift(poppinsBaseLineShift)
        ),
        shoppingListProductNameLabel = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            fontFamily = poppins,
            baselineShift = BaselineShift(poppinsBaseLineShift)
        ),
        valueMediumSemiBold = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            fontFamily = poppins,
            baselineShift = BaselineShift(poppinsBaseLineShift)
        ),
        categoryNameLabel = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            fontFamily = poppins,
            baselineShift = BaselineShift(poppinsBaseLineShift)
        ),
        loyaltyLabelXSmall = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 12.sp,
            fontFamily = poppins,
            baselineShift = BaselineShift(poppinsBaseLineShift)
        ),
        loyaltyLabelXSmallRegular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            fontFamily = poppins,
            baselineShift = BaselineShift(poppinsBaseLineShift)
        ),
        labelXLarge = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 22.sp,
            fontFamily = poppins,
            baselineShift = BaselineShift(poppinsBaseLineShift)
        ),
        valueSmallBold = TextStyle(
            fontWeight = FontWeight.W700,
            fontSize = 14.sp,
            fontFamily = mulish,
        ),
        searchBoxLabelSmall = TextStyle(
            fontWeight = FontWeight.W700,
            fontSize = 14.sp,
            fontFamily = mulish,
        ),
        labelXSmallRegular = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = barlowSemiCondensed,
            fontSize = 12.sp,
        ),
        shoppingListSizeLabel = TextStyle(
            fontWeight = FontWeight.Normal,
            fontFamily = barlowSemiCondensed,
            fontSize = 14.sp,
        ),
        productListSmallLabel = TextStyle(
            fontWeight = FontWeight.Bold,
            fontFamily = barlowSemiCondensed,
            fontSize = 14.sp,
            textDecoration = TextDecoration.LineThrough
        ),
        labelXSmall = TextStyle(
            fontWeight = FontWeight.ExtraBold,
            fontFamily = barlowSemiCondensed,
            fontSize = 14.sp,
        ),
        labelXSmallLight = TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            fontFamily = barlowSemiCondensed
        ),
        valueMediumBold = TextStyle(
            fontWeight = FontWeight.W600,
            fontSize = 16.sp,
            fontFamily = barlowSemiCondensed
        ),
        labelSmallRegular = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            fontFamily = mulish
        ),
        captionLarge = TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            fontFamily = mulish
        )
    )
    // Material text styles. h1, h3, subtitle1, subtitle2, body2, button and caption point at
    // entries of typographyData, so editing titleLarge also resizes h1. h2, h5, h6, body1 and
    // overline are separate literals that follow no app style. h6 (W800, 16sp,
    // barlowSemiCondensed) has the same values as titleSmall, which backs subtitle1, yet only
    // subtitle1 tracks edits to titleSmall. W800 is ExtraBold, W400 is Normal and W500 is Medium.
    // h4 is not passed, so it keeps Material's default. Headings run 24, 22, 20, 18 and 16sp for
    // h1, h2, h3, h5 and h6, and body2 at 12sp is smaller than body1 at 14sp.
    val materialTypography = Typography(
        h1 = typographyData.titleLarge,
        h2 = TextStyle(
            fontWeight = FontWeight.W800,
            fontSize = 22.sp,
            fontFamily = barlowSemiCondensed
        ),
        h3 = typographyData.titleMedium,
        h5 = TextStyle(
            fontWeight = FontWeight.W800,
            fontSize = 18.sp,
            fontFamily = barlowSemiCondensed
        ),
        h6 = TextStyle(
            fontWeight = FontWeight.W800,
            fontSize = 16.sp,
            fontFamily = barlowSemiCondensed
        ),
        subtitle1 = typographyData.titleSmall,
        subtitle2 = typographyData.titleXSmall,
        body1 = TextStyle(
            fontWeight = FontWeight.W400,
            fontSize = 14.sp,
            fontFamily = mulish
        ),
        body2 = typographyData.valueSmallRegular,
        button = typographyData.button,
        caption = typographyData.captionSmall,
        overline = TextStyle(
            fontWeight = FontWeight.W500,
            fontSize = 14.sp,
            fontFamily = barlowSemiCondensed
        )
    )


    // Publishes the app color and text style sets for everything composed inside this block. These
    // values replace whatever the two locals held further up the tree, but only within this
    // subtree. The two locals are independent of each other, so their order in this call does not
    // matter. The provider sits outside MaterialTheme, so content sees both the app locals and the
    // Material theme. Composables that read the locals outside any IgaTheme do not receive these
    // values.
    CompositionLocalProvider(
        LocalStyleSheetTypography provides typographyData,
        LocalStyleSheetColor provides colorsData
    ) {
        // Applies the Material palette, text styles and shapes, then runs the caller's content
        // inside them. colors has isLight set to true, and nothing here picks another palette, so
        // Material components on every screen treat the theme as light. content is passed through
        // unchanged, so all UI under IgaTheme runs inside both this MaterialTheme and the
        // providers above. As a result, a composable can mix app-specific styles with stock
        // Material components and still read one consistent set of values.
        MaterialTheme(
            colors = colors,
            typography = materialTypography,
            shapes = shapes,
            content = content
        )
    }
}
