/*
 * Builds a Compose screen entirely from TransferToListViewModel's flows. The content state
 * supplies a fixed header and an ordered list of items, and the screen renders each item by its
 * subtype inside one scrolling column. A confirm button sits below that column, and a banner is
 * overlaid at the bottom. The header and the scrolling body share one ScrollState, so the header's
 * divider can react to scrolling. Each interactive control is a PilotButton whose content flow is
 * collected inside its own composable and whose action is passed straight to onClick.
 */
package com.pelranex.foodjourney

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerFill
import com.dralanor.compose.utils.SpacerVertical
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.ui.PilotLifecycleView
import com.dralanor.pilot.components.ui.coil.PilotRemoteImage
import com.pelranex.foodjourney.common.viewmodels.IngredientToggleContent
import com.pelranex.foodjourney.common.viewmodels.SelectAllContent
import com.pelranex.foodjourney.common.viewmodels.TransferToListContentHeader
import com.pelranex.foodjourney.common.viewmodels.TransferToListContentItem
import com.pelranex.foodjourney.common.viewmodels.TransferToListViewModel
import com.pelranex.foodjourney.components.ButtonBack
import com.pelranex.foodjourney.components.FJTheme
import com.pelranex.foodjourney.components.HtmlText
import com.pelranex.foodjourney.components.AnimatedBannerView
import com.pelranex.foodjourney.components.LocalImage
import com.pelranex.foodjourney.components.LoadableButtonPrimary

@Composable
fun TransferToListView(viewModel: TransferToListViewModel) {
    // collectAsState recomposes the screen on every new content emission, and the order of
    // state.items is the order the sections appear in.
    val state by viewModel.content.collectAsState()
    val bannerState by viewModel.banner.collectAsState()
    // The scroll state is created here rather than inside the body column so that Header can read
    // the same position, and remember keeps the offset across recompositions.
    val scroll = rememberScrollState()

    FJTheme(false) {
        PilotLifecycleView(viewModel) {
            // A Box is used rather than the Column alone so that the banner can be layered over
            // the column instead of taking space in it.
            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    Header(state.header, scroll)
                    // weight(1f) gives the scrolling column only the height left over after the
                    // header and the confirm button. The button therefore stays visible at the
                    // bottom while the items scroll.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(scroll)
                            .padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        // Of all the sections, only TitleSection receives something from the view
                        // model beyond its item: the shared select-all button.
                        state.items.forEach { item ->
                            when (item) {
                                is TransferToListContentItem.IntroductionSection -> IntroductionSection(item)
                                is TransferToListContentItem.TitleSection -> TitleSection(item, viewModel.selectAllButton)
                                is TransferToListContentItem.IngredientsSection -> IngredientsSection(item)
                                is TransferToListContentItem.Recipe -> Recipe(item)
                            }
                        }
                    }
                    // The confirm button sits outside the scrolling column, so it never scrolls
                    // away. Padding is applied after fillMaxWidth, so it insets the button by 20dp
                    // on every side.
                    LoadableButtonPrimary(viewModel.confirmButton, Modifier.fillMaxWidth().padding(20.dp))
                }
                // The banner is declared after the Column, so it is drawn on top of it, aligned to
                // the bottom centre where it can overlap the confirm button.
                AnimatedBannerView(bannerState, Modifier.align(Alignment.BottomCenter))
            }
        }
    }
}

/**
 * Draws a 170dp header: a background image with a divider under it, overlaid by the back button
 * and a centred title. The divider is fully opaque whenever scrollState.value is above 0 and
 * invisible at 0. For example, a value of 0 at the top hides it and a value of 1 after a one-pixel
 * scroll shows it. Because the scroll value is read during composition, Header recomposes as the
 * position changes.
 */
@Composable
private fun Header(
    header: TransferToListContentHeader,
    scrollState: ScrollState,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.height(170.dp),
    ) {
        Column {
            // ContentScale.None draws the drawable at its intrinsic size without scaling, anchored
            // to the bottom centre, so its lower edge stays 12dp above the divider at any screen
            // width.
            Image(
                painter = painterResource(R.drawable.transfer_to_list_background),
                contentDescription = "header background",
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .fillMaxWidth(),
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.None
            )
            // Toggling alpha rather than removing the divider keeps it in the layout, so the
            // header's content does not shift when the divider appears.
            HorizontalDivider(
                modifier = Modifier.alpha(
                    if (scrollState.value > 0) 1f else 0f
                ),
                color = LocalFJColorProvider.current.neutralGrey200
            )
        }
        // Only this overlay is inset by the system bars; the background image above is not, so the
        // buttons and title stay clear of the bars while the image is not pushed down.
        Box(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .windowInsetsPadding(WindowInsets.systemBars),
            contentAlignment = Alignment.Center,
        ) {
            // The weighted spacer stretches the Row to full width, which pins the back button to
            // the start while the Text below is centred in the same Box.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                ButtonBack(header.backButton)
                Spacer(Modifier.weight(1f))
            }
            // The 40dp horizontal padding keeps a long centred title from running under the back
            // button.
            Text(
                modifier = Modifier.padding(horizontal = 40.dp),
                text = header.title,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = LocalFJFontProvider.current.titleMedium
            )
        }
    }
}

/**
 * Shows a bordered card with the message on the left and an image in the bottom-end corner,
 * followed by an optional disclaimer.
 */
@Composable
private fun IntroductionSection(section: TransferToListContentItem.IntroductionSection) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // minHeight 100dp matches the image's 100dp height, so the card is never shorter than the
        // image. Longer text makes the card taller, while the image stays anchored to the bottom
        // end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .sizeIn(minHeight = 100.dp)
                .border(
                    width = 1.dp,
                    color = Color(0xFF86A7B3),
                    shape = RoundedCornerShape(12.dp)
                )
                .background(Color(0xFFD0DEE3), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.BottomEnd,
        ) {
            // The 130dp end padding keeps most of the text away from the 140dp-wide image in the
            // same corner.
            Text(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .padding(vertical = 24.dp)
                    .padding(end = 130.dp)
                    .fillMaxWidth(),
                text = section.message,
                textAlign = TextAlign.Left,
                style = LocalFJFontProvider.current.body,
            )

            LocalImage(
                section.image,
                modifier = Modifier.size(width = 140.dp, height = 100.dp),
                alignment = Alignment.BottomEnd,
                contentScale = ContentScale.Crop
            )
        }

        // When disclaimer is null, nothing is emitted, and spacedBy adds no 20dp gap for a missing
        // child.
        section.disclaimer?.let {
            Text(
                text = it,
                textAlign = TextAlign.Center,
                style = LocalFJFontProvider.current.listTextSmall
            )
        }
    }
}

/**
 * Lays out the section title, a red pill holding recipesCount, and the select-all control in one
 * bottom-aligned row.
 */
@Composable
private fun TitleSection(
    section: TransferToListContentItem.TitleSection,
    button: PilotButton<SelectAllContent>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = section.title,
            color = LocalFJColorProvider.current.principal2,
            style = LocalFJFontProvider.current.labelSmall
        )

        // Because the Row aligns children to the bottom, the 7dp spacer under the pill raises it
        // 7dp above the baseline area where the title sits.
        Column {
            // With clip radius 9dp and height 18dp, the pill's ends are fully round, and the
            // horizontal padding lets it widen for longer count strings.
            Box(
                modifier = Modifier
                    .height(18.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .background(Color.Red)
                    .padding(horizontal = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                // recipesCount is already a String and is shown as given; the -0.5dp offset only
                // nudges the glyphs horizontally.
                Text(
                    modifier = Modifier.offset(x = (-0.5).dp, y = 0.dp),
                    text = section.recipesCount,
                    textAlign = TextAlign.Start,
                    style = LocalFJFontProvider.current.valueSmallRegular,
                    color = Color.White
                )
            }

            SpacerVertical(7.dp)
        }

        SpacerFill()
        SelectAllButtonView(button)
    }
}

/**
 * Chooses a layout by the section's subtype. Empty shows a pink card with an icon and a message.
 * OtherProducts lists plain strings. SelectableProducts lists toggle buttons, each under the
 * section title.
 */
@Composable
private fun IngredientsSection(section: TransferToListContentItem.IngredientsSection) {
    when (section) {
        is TransferToListContentItem.IngredientsSection.Empty -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = Color(0xFFFFB4C0),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .background(Color(0xFFFFEBEC), RoundedCornerShape(12.dp))
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LocalImage(section.icon)
                Text(
                    text = section.message,
                    color = LocalFJColorProvider.current.principal2,
                    textAlign = TextAlign.Center,
                    style = LocalFJFontProvider.current.valueLargeRegular
                )
            }
        }

        is TransferToListContentItem.IngredientsSection.OtherProducts -> {
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                Text(
                    text = section.title,
                    color = LocalFJColorProvider.current.principal2,
                    style = LocalFJFontProvider.current.body
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // IngredientView is called without an accessory, so these rows show text only.
                    section.list.forEach { text ->
                        IngredientView(
                            text = text
                        )
                    }
                }
            }
        }

        is TransferToListContentItem.IngredientsSection.SelectableProducts -> {
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                Text(
                    text = section.title,
                    color = LocalFJColorProvider.current.principal2,
                    style = LocalFJFontProvider.current.body
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each toggle collects its own content flow, so a change to one product's
                    // state recomposes only that row.
                    section.list.forEach { button ->
                        IngredientToggleContentView(button)
                    }
                }
            }
        }
    }
}

/**
 * Renders the select-all control as a clickable row containing a title and an icon, both taken
 * from the button's current content.
 */
@Composable
private fun SelectAllButtonView(
    button: PilotButton<SelectAllContent>
) {
    val state by button.content.collectAsState()
    val action = button.action

    // The interaction source is remembered so the same instance survives recomposition. Passing
    // indication = null means taps produce no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // role = Role.Switch lets accessibility services announce the whole row as one switch that
    // runs the button's action.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Switch,
                onClick = action
            )
            .padding(bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.title,
            color = Color.Black,
            style = LocalFJFontProvider.current.valueSmall
        )

        LocalImage(
            state.icon,
            modifier = Modifier
                .padding(start = 10.dp)
                .size(22.dp)
        )
    }
}

/**
 * Keeps the collected State object itself rather than a delegated value, so the same State can be
 * handed to IngredientToggleContentViewContent. Every field is read through state.value.
 */
@Composable
private fun IngredientToggleContentView(
    button: PilotButton<IngredientToggleContent>
) {
    val state = button.content.collectAsState()
    val action = button.action

    // The container colour follows style: UNSELECTED is white and SELECTED is neutralGray100.
    // contentPadding of 0dp lets ProductListItemView fill the 64dp button edge to edge.
    Button(
        modifier = Modifier.height(64.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = when (state.value.style) {
                IngredientToggleContent.Style.UNSELECTED -> Color.White
                IngredientToggleContent.Style.SELECTED -> LocalFJColorProvider.current.neutralGray100
            }
        ),
        contentPadding = PaddingValues(0.dp),
        onClick = action
    ) {
        // isLoading is passed through from the button's content, and the accessory slot receives
        // the same State so that it reads the same snapshot.
        ProductListItemView(
            image = state.value.image,
            rebateIcon = state.value.rebateImage,
            brand = state.value.brand,
            name = state.value.name,
            shape = RoundedCornerShape(12.dp),
            isLoading = state.value.isLoading,
            accessory = {
                IngredientToggleContentViewContent(state)
            }
        )
    }
}

/**
 * Draws a 64dp white row with a rounded border, holding text on the left and an optional accessory
 * pushed to the end.
 */
@Composable
private fun IngredientView(
    modifier: Modifier = Modifier,
    text: String,
    accessory: @Composable () -> Unit = {}
) {
    // A caller's modifier is applied with then after the background and border but before the 24dp
    // padding. It therefore acts inside the border, yet is still outside the content padding.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .height(64.dp)
            .background(Color.White, shape = RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                color = LocalFJColorProvider.current.neutralGrey200,
                shape = RoundedCornerShape(12.dp)
            )
            .then(modifier)
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = LocalFJColorProvider.current.principal2,
            style = LocalFJFontProvider.current.valueSmall
        )
        SpacerFill()
        accessory()
    }
}

/**
 * Shows a recipe as a raised, bordered card with a cropped 57 by 73dp image and the name rendered
 * through HtmlText, so markup in the name is interpreted rather than shown literally.
 */
@Composable
private fun Recipe(recipe: TransferToListContentItem.Recipe) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(12.dp),
        shadowElevation = 4.dp,
        border = BorderStroke(
            width = 1.dp,
            color = LocalFJColorProvider.current.neutralGrey200
        )
    ) {
        Row(
            modifier = Modifier
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.Start)
        ) {
            // The clip is applied ahead of the size modifiers, yet it still rounds the final 57 by
            // 73dp bounds, so the cropped image gets 12dp corners.
            PilotRemoteImage(
                remoteImage = recipe.image,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .width(57.dp)
                    .height(73.dp),
                contentScale = ContentScale.Crop
            )
            HtmlText(
                recipe.name,
                style = LocalFJFontProvider.current.labelSmall
            )
        }
    }
}

@Preview
@Composable
private fun TransferToListViewPreview() {
    FJPreview {
    }
}

@Preview
@Composable
private fun TransferToListViewWithSomeRecipeWithoutIngredientsPreview() {
    FJPreview {
    }
}

@PreviewScreenSizes
@Composable
private fun TransferToListViewPreviewExpanded() {
    FJPreview {
    }
}
