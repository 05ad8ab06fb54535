/*
 * Renders a loyalty partner program details page in Compose from a page view model whose state
 * holds a nested list view model. Both are observed, and each list element is matched by content
 * type to either a horizontal image carousel or a details block. The details block shows an
 * optional image, title, description and button, and it skips any part whose view model is null.
 * The button's corner radius and background color are picked from Banner.current, so one layout
 * yields a different look per banner. The preview functions pass a banner to InitializePreviewer
 * and then compose the page with a preview view model.
 */
package com.pelranex.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerProgramDetailsContent
import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerProgramDetailsImageCarouselViewModel
import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerProgramDetailsPageViewModel
import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerProgramDetailsViewModel
import com.pelranex.common.offers.viewmodel.exploremore.PreviewLoyaltyPartnerProgramDetailsPageViewModel
import com.pelranex.common.ui.preview.InitializePreviewer
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyText

@Composable
fun LoyaltyPartnerProgramDetailsView(
    loyaltyPartnerProgramDetailsPageViewModel: LoyaltyPartnerProgramDetailsPageViewModel
) {
    // The page state and the list view model inside it are observed separately. The LazyColumn
    // reads its elements from the inner observed state, not from a snapshot taken from the page
    // state.
    val state = loyaltyPartnerProgramDetailsPageViewModel.observeAsState()
    val loyaltyPartnerProgramDetailsList = state.value.loyaltyPartnerProgramDetailsList.observeAsState()
    BannerTheme {
        // Each element becomes one lazy item and is dispatched by its content type. The horizontal
        // padding of 10dp here adds to the 16dp that each child applies itself.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(BannerTheme.colors.background)
                .padding(horizontal = 10.dp, vertical = 0.dp),
            content = {
                items(loyaltyPartnerProgramDetailsList.value.elements) { content ->
                    when (content) {
                        is LoyaltyPartnerProgramDetailsContent.ImageCarousel -> ImageCarousel(content.imageCarouselViewModel)
                        is LoyaltyPartnerProgramDetailsContent.ProgramDetails -> ProgramDetails(content.programDetailsViewModel)
                    }
                }
            }
        )
    }
}

@Composable
private fun ImageCarousel(viewModel: LoyaltyPartnerProgramDetailsImageCarouselViewModel) {
    val state = viewModel.observeAsState()
    // A null image list renders nothing, including the row's 24dp bottom padding. An empty but
    // non-null list still renders an empty row that takes that padding plus its 8dp vertical
    // content padding.
    state.value.carouselImages?.let { carouselImages ->
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            content = {
                items(carouselImages) { image ->
                    VMDImage(viewModel = image)
                }
            }
        )
    }
}

@Composable
private fun ProgramDetails(
    viewModel: LoyaltyPartnerProgramDetailsViewModel,
) {
    val state = viewModel.observeAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The vertical padding is applied after the fixed height, so it sits inside the 152dp.
        // That leaves 152 - 2 × 16 = 120dp for the image, which is fitted without cropping.
        state.value.image?.let { image ->
            VMDImage(
                viewModel = image,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(152.dp)
                    .padding(vertical = 16.dp),
                contentScale = ContentScale.Fit
            )
        }
        // The title and description are both centered at a fixed 291dp width. On a screen narrower
        // than 291dp plus 32dp of padding, they can be wider than the column.
        state.value.title?.let { title ->
            VMDText(
                viewModel = title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 8.dp)
                    .width(291.dp),
                textAlign = TextAlign.Center,
                style = BannerTheme.typography.loyaltyTitleMedium,
                color = Color.Black
            )
        }
        state.value.description?.let { description ->
            VMDText(
                viewModel = description,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 16.dp)
                    .width(291.dp),
                textAlign = TextAlign.Center,
                style = BannerTheme.typography.loyaltyLabelMediumRegular,
                color = Color.greyText
            )
        }
        // The width and bottom padding come before clip and background. The rounded colored shape
        // is therefore 312dp wide, and the 24dp gap below it stays outside the shape and is not
        // colored.
        state.value.button?.let { button ->
            VMDButton(
                viewModel = button,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(312.dp)
                    .padding(bottom = 24.dp)
                    .clip(shape = RoundedCornerShape(getLoyaltyPartnerButtonCornerRadius()))
                    .background(getProgramDetailsButtonColor()),
                content = { content ->
                    Text(
                        text = content.text,
                        style = getLoyaltyPartnerButtonTextStyle()
                    )
                }
            )
        }
    }

}

/**
 * This when is used as an expression, so it must cover every Banner entry. A new banner needs a
 * case here and in the color function below. IGA gets square corners.
 */
private fun getLoyaltyPartnerButtonCornerRadius() =
    when (Banner.current.value) {
        Banner.IGA -> 0.dp
        Banner.THRIFTY_FOODS -> 4.dp
    }

/**
 * This function is marked Composable because it reads BannerTheme.colors, which is only available
 * during composition.
 */
@Composable
private fun getProgramDetailsButtonColor(): Color =
    when (Banner.current.value) {
        Banner.IGA -> BannerTheme.colors.loyaltyAccent
        Banner.THRIFTY_FOODS -> BannerTheme.colors.accent
    }

/**
 * A single banner argument is passed to InitializePreviewer before the view is composed. The
 * button helpers branch on Banner.current.
 */
@Preview(showBackground = true)
@Composable
fun PreviewLoyaltyPartnerProgramDetailsViewIGA() {
    InitializePreviewer(Banner.IGA)
    LoyaltyPartnerProgramDetailsView(PreviewLoyaltyPartnerProgramDetailsPageViewModel())
}

/**
 * The Thrifty Foods preview is drawn on a black background.
 */
@Preview(backgroundColor = 0xff000000, showBackground = true)
@Composable
fun PreviewLoyaltyPartnerProgramDetailsViewTF() {
    InitializePreviewer(Banner.THRIFTY_FOODS)
    LoyaltyPartnerProgramDetailsView(PreviewLoyaltyPartnerProgramDetailsPageViewModel())
}

/**
 * At a width of 530dp, the fixed-width title, description and button can be seen centered inside a
 * column wider than they are.
 */
@Preview(showBackground = true, widthDp = 530)
@Composable
fun PreviewLoyaltyPartnerProgramDetailsViewIGAWide() {
    InitializePreviewer(Banner.IGA)
    LoyaltyPartnerProgramDetailsView(PreviewLoyaltyPartnerProgramDetailsPageViewModel())
}
