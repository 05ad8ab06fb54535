/*
 * Shows the user's shopping lists and curated lists as a Compose grid screen driven by a
 * ListOfShoppingListViewModel. The root view observes the view model and its content, adds
 * pull-to-refresh, scrolls to an element on request and clears focus when the background is
 * tapped. It then passes the shared state, focus and bring-into-view requesters to
 * ListOfShoppingListsBoxContent. The other composables draw one kind of ListOfShoppingListContent
 * each: a section header, empty, error and curated cards, and an inline field for naming a new
 * list. Most cards take their bottom gap from getVerticalContentPadding, so narrow screens get
 * tighter spacing.
 */
package com.pelranex.shoppinglist.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDTextField
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.lists.lists.CreateShoppingListViewModel
import com.pelranex.common.lists.lists.ListOfShoppingListContent
import com.pelranex.common.lists.lists.ListOfShoppingListViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.ui.intWithWidthThresholds
import com.pelranex.common.ui.keyboardVisibilityAsState
import com.pelranex.common.ui.screenWidth
import com.pelranex.common.ui.shimmerPlaceholder
import com.pelranex.common.ui.preview.PreviewSmallLargeTablet
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.greyCloud

import kotlinx.coroutines.launch

/**
 * Builds the screen state and hands it to ListOfShoppingListsBoxContent, whose result is applied
 * to the BoxWithConstraints scope. The caller owns the LazyGridState, so the scroll position lives
 * outside this composable and is the one the reveal effect scrolls.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun ListOfShoppingListsView(
    listOfShoppingListViewModel: ListOfShoppingListViewModel,
    state: LazyGridState
) {
    // The State is kept as well as its value because the state object itself is passed down, so
    // the content can read the latest view model state on its own.
    val viewModelStateRef = listOfShoppingListViewModel.observeAsState()
    val viewModelState by viewModelStateRef
    val contentStateRef = viewModelState.content.observeAsState()
    val manager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // Held in remember so the refresh flag survives recomposition; the pull-refresh state reads it
    // to decide whether the indicator spins.
    val isRefreshing = remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullRefreshState(
        isRefreshing.value,
        {
            // The flag is raised before the coroutine starts, so the indicator shows right away.
            // It is lowered only after refresh() returns, so it keeps spinning for the whole
            // refresh.
            isRefreshing.value = true
            scope.launch {
                viewModelState.refresh()
                isRefreshing.value = false
            }
        }
    )

    // Both requesters are remembered here and shared with the create-list field, so they stay the
    // same objects across recompositions.
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Only the raw float of this Dp is passed on, so the receiver gets 8f and not a Dp.
    val paddingOfCard = 8.dp
    // Screens narrower than 600dp count as NARROW; for example, a 411dp-wide phone gets NARROW and
    // 8dp card gaps.
    val currentContainerType = if (screenWidth() < 600.dp) ContainerType.NARROW else ContainerType.WIDE
    // The pairs give a width threshold with a column count, using the same 600dp breakpoint as the
    // container type above.
    val currentMaxColumn = intWithWidthThresholds(
        600.dp to 2,
        0.dp to 1
    )
    // Scroll to the element the view model asks to reveal
    LaunchedEffect(viewModelState.identifierToMakeVisible) {
        // Keyed on the identifier, the effect runs again only when the requested identifier
        // changes. Asking for the same one twice in a row does not scroll a second time.
        val toFind = viewModelState.identifierToMakeVisible
        if (toFind != null) {
            // The element index is used directly as the grid item index. It lands on the right
            // cell only while the grid shows one item per element, in the same order.
            val index = viewModelState.content.elements.indexOfFirst { it.identifier == toFind }
            // indexOfFirst returns -1 when no element matches, so an unknown identifier is ignored
            // and does not scroll.
            if (index != -1) {
                state.animateScrollToItem(index)
            }
        }
    }

    BannerTheme {
        BoxWithConstraints(modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // The detector is keyed on Unit, so it is installed once and kept for the life of
                // this box. A tap on empty space drops focus, which closes the keyboard and the
                // new-list field effect below.
                detectTapGestures(onTap = {
                    manager.clearFocus()
                })
            },
        ) {
            ListOfShoppingListsBoxContent(
                paddingOfCard.value,
                pullToRefreshState,
                currentMaxColumn,
                state,
                isRefreshing,
                contentStateRef,
                currentContainerType,
                manager,
                bringIntoViewRequester,
                focusRequester,
                viewModelStateRef
            )(this)
        }
    }
}

/**
 * Gives the number of grid columns a cell spans. A curated list takes one column and every other
 * content type takes the full row. For example, with maxColumnCount 2, two curated lists sit side
 * by side while a header spans both columns.
 */
fun computeSpan(
    maxColumnCount: Int,
    cellType: ListOfShoppingListContent,
) = when (cellType) {
    is ListOfShoppingListContent.CuratedList -> 1
    else -> maxColumnCount
}

@Composable
internal fun SectionsHeader(header: ListOfShoppingListContent.Header) {
    // Lays out a section title with an optional action button at the end of the row.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take all space left over after the button, so a long title
        // wraps instead of pushing the button off screen.
        Text(
            text = header.title,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = BannerTheme.colors.primary,
            style = BannerTheme.typography.titleMedium
        )
        // The button is drawn only when the header has one; otherwise the title fills the row.
        header.button?.let {
            VMDButton(
                it,
                modifier = Modifier
                    .height(48.dp)
                    .clip(CircleShape)
                    .background(BannerTheme.colors.accentDisabled.copy(alpha = 0.3f))
                    .padding(2.dp)
            ) { content ->
                Text(text = content.text)
            }
        }
    }
}


@Composable
internal fun EmptyContent(lists: ListOfShoppingListContent.EmptyShoppingLists,
                          currentContainerType : ContainerType){
    // Card shown when the user has no shopping lists. The outer padding comes before shadow and
    // clip, so the bottom gap lies outside the rounded card. The padding after background is the
    // card's inner spacing.
    Column(
        modifier = Modifier
            .padding(bottom = getVerticalContentPadding(currentContainerType))
            .fillMaxWidth()
            .shadow(3.dp, RoundedCornerShape(12.dp), clip = true)
            .clip(RoundedCornerShape(12.dp))
            .background(BannerTheme.colors.surface)
            .padding(start = 26.dp, top = 30.dp, end = 26.dp, bottom = 21.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        VMDImage(
            lists.image,
            modifier = Modifier
                .size(26.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        Text(
            text = lists.title,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.titleSmall
        )
        Text(
            text = lists.description,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.labelSmallRegular
        )
        // The 1dp border and the clip share the same 6dp corner radius, so the button's touch
        // ripple stays inside its outline.
        VMDButton(
            lists.button,
            modifier = Modifier
                .border(1.dp, BannerTheme.colors.accent, RoundedCornerShape(6.dp))
                .clip(RoundedCornerShape(6.dp)),
        ) { content ->
            Text(text = content.text)
        }
    }
}


/**
 * Inline card for naming a new list, shown only while the view model's isHidden is false. Three
 * effects tie its visibility, its focus and the keyboard together.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CreateShoppingListContent(
    model: CreateShoppingListViewModel,
    manager: FocusManager,
    bringIntoViewRequester: BringIntoViewRequester,
    focusRequester: FocusRequester,
    currentContainerType: ContainerType,
    hideCreateNewShoppingList: () -> Unit
    ){

    val cellItem by model.observeAsState()
    var hasFocus by remember { mutableStateOf(false) }
    val isKeyboardVisible by keyboardVisibilityAsState()

    // When the card becomes visible, it is first scrolled into view and then focused.
    // LaunchedEffect runs after the composition is applied, so the text field and its
    // focusRequester are attached by then. When hidden, focus is cleared only if this field held
    // it, so focus elsewhere is not disturbed.
    LaunchedEffect(cellItem.isHidden){
       if(cellItem.isHidden){
           if (hasFocus){
               manager.clearFocus()
           }
       }else{
           bringIntoViewRequester.bringIntoView()
           focusRequester.requestFocus()
       }
    }

    // Closing the keyboard while editing dismisses the new list field
    LaunchedEffect(isKeyboardVisible){
        // Acts only while the field is shown and focused. On first composition hasFocus is false,
        // so the effect starting does not hide the card.
        if (!cellItem.isHidden && hasFocus){
            if (!isKeyboardVisible){
                manager.clearFocus()
                // Focus is cleared before the hide callback, so the text field gives up focus
                // before the card leaves the composition.
                hideCreateNewShoppingList();
            }
        }
    }

    LaunchedEffect(hasFocus){
        if(hasFocus){
            // Runs again each time focus is gained, so the card is scrolled back into view if the
            // list moved while the field was open.
            bringIntoViewRequester.bringIntoView()
        }
    }

    if (!cellItem.isHidden){
        Row(modifier = Modifier.padding(bottom = getVerticalContentPadding(currentContainerType))
            .shadow(3.dp, RoundedCornerShape(16.dp), clip = true)
            .fillMaxWidth()
            .height(66.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(BannerTheme.colors.surface)
            .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically){
            // The leading icon has a fixed 28dp size. The inner row fills what is left for the
            // text field and the clear button.
            VMDImage(cellItem.image,
                contentScale = ContentScale.Inside,
                modifier = Modifier.size(28.dp))
            Row (modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ){
                // The focused and unfocused indicator colors equal the background, so no underline
                // shows. An error still shows its underline in the error color.
                VMDTextField(
                    cellItem.textField,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = BannerTheme.colors.onSurface,
                        backgroundColor = BannerTheme.colors.surface,
                        cursorColor = BannerTheme.colors.accent,
                        focusedIndicatorColor = BannerTheme.colors.surface,
                        unfocusedIndicatorColor = BannerTheme.colors.surface,
                        errorIndicatorColor = BannerTheme.colors.error,
                    ),
                    modifier = Modifier.onFocusChanged { focus ->
                        hasFocus = focus.hasFocus
                    }
                        .focusRequester(focusRequester)
                        .bringIntoViewRequester(bringIntoViewRequester),
                    textStyle = BannerTheme.typography.valueLargeBold,
                    singleLine = true
                    )
                // The clear button draws its content's image as a local image descriptor instead
                // of text.
                VMDButton(cellItem.clearTextButton){ content ->
                    VMDImage(imageDescriptor = VMDImageDescriptor.Local(content.image))
                }

            }
        }
    }
}


@Composable
internal fun ErrorContent(error:  ListOfShoppingListContent.Error){
    // Error card for when the content fails to load. Unlike the other cards it has no bottom
    // padding, so nothing separates it from whatever follows.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .shadow(3.dp, RoundedCornerShape(16.dp), clip = true)
            .clip(RoundedCornerShape(16.dp))
            .background(BannerTheme.colors.surface)
            .padding(16.dp)
    ){
        VMDImage(
            error.image,
            modifier = Modifier
                .size(28.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        Text(
            text = error.title,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.titleSmall.copy(fontSize = 18.sp)
        )
        Text(
            text = error.description,
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.labelMediumRegular
        )
    }
}



@Composable
internal fun EmptyCuratedListContent(lists: ListOfShoppingListContent.EmptyCuratedLists,
                                     currentContainerType: ContainerType){
    // Card shown when there are no curated lists. It uses Arrangement.Top and spaces its children
    // with each text's top padding, 16dp then 14dp, instead of spacedBy.
    Column(
        modifier = Modifier
            .padding(bottom = getVerticalContentPadding(currentContainerType))
            .fillMaxWidth()
            .shadow(3.dp, RoundedCornerShape(12.dp), clip = true)
            .clip(RoundedCornerShape(12.dp))
            .background(BannerTheme.colors.surface)
            .padding(start = 26.dp, top = 30.dp, end = 26.dp, bottom = 21.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Only the width is fixed, so the image keeps its own aspect ratio for its height. The
        // tint recolors it with the accent color.
        VMDImage(
            lists.image,
            modifier = Modifier.width(26.dp),
            colorFilter = ColorFilter.tint(BannerTheme.colors.accent)
        )
        Text(
            text = lists.title,
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.titleSmall
        )
        Text(
            text = lists.description,
            modifier = Modifier.padding(top = 14.dp),
            textAlign = TextAlign.Center,
            style = BannerTheme.typography.labelSmallRegular
        )
    }
}

@Composable
internal fun CuratedListContent(lists: ListOfShoppingListContent.CuratedList){
    // The whole tile is clickable and calls the list's actionBlock. The clip comes before the
    // shimmer and clickable, so both the loading shimmer and the ripple follow the 16dp corners.
    // The shimmer shows while isLoading is true.
    Box (modifier = Modifier
        .padding(bottom = 16.dp)
        .fillMaxWidth()
        .height(150.dp)
        .clip(RoundedCornerShape(16.dp))
        .shimmerPlaceholder(lists.isLoading, Color.greyCloud)
        .clickable { lists.actionBlock() },
        contentAlignment = Alignment.TopStart){

        VMDImage(
            lists.background,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        // The overlay has the tile's 150dp height and is drawn over the background image. With
        // startY at 40 pixels it stays fully transparent at the top, then darkens toward the
        // bottom so the white title and sponsor text stay readable.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .background(Brush.verticalGradient(
                colors = listOf(
                    Color(0x00FFFFFF), // White transparent
                    Color(0x80000000)  // Black with 50% opacity
                ),
                startY = 40f
            ))
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, bottom = 26.dp)
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            // The title is limited to half the tile width, so long titles wrap onto more lines.
            Text(
                modifier = Modifier.fillMaxWidth(0.5f),
                text = lists.title,
                style = BannerTheme.typography.labelLarge,
                color = BannerTheme.colors.onPrimary,
            )
            // The sponsor row, a label followed by a 20dp-high logo, is drawn only when the list
            // has a sponsor.
            lists.sponsor?.let {
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier.padding(end = 8.dp),
                        text = it.label,
                        style = BannerTheme.typography.labelSmall,
                        color = BannerTheme.colors.onPrimary,
                    )
                    VMDImage(
                        it.image,
                        contentScale = ContentScale.FillHeight,
                        modifier = Modifier
                            .height(20.dp)
                    )
                }
            }
        }
    }
}


@Composable
internal fun getVerticalContentPadding(containerType: ContainerType): Dp{
    // NARROW containers get an 8dp gap and every other type gets 16dp. For example, a WIDE tablet
    // layout puts 16dp under each card that uses this helper.
    return when(containerType){
        ContainerType.NARROW -> 8.dp
        else -> 16.dp
    }
}

@PreviewSmallLargeTablet
@Composable
 fun ShoppingListsPreviewIga() {
    PelranexPreview {
    }
}
