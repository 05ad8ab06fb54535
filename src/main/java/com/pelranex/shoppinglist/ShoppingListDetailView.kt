/*
 * Draws a shopping list detail screen in Compose: a header card with sort, search, scanner and
 * transfer controls sits above a list that supports pull to refresh, drag to reorder and
 * horizontal swipes. ShoppingListDetailView observes the detail view model, gives its header to
 * TopContent, and gives its content list, move and hide callbacks and scroll flag to Content.
 * Content keeps a local copy of the elements that a drag reorders at once. The view model learns
 * of a move only when the drag ends, and any new list it emits replaces the copy. Each content
 * kind has its own composable, and the add-keyword row ties focus, keyboard visibility and
 * scrolling together.
 */
package com.pelranex.shoppinglist

import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.gestures.Orientation
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.PelranexButtonLayout
import com.pelranex.common.viewmodel.VMDButtonWithTextImagePairContent
import com.pelranex.extensions.shape
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dralanor.compose.utils.extensions.clickable
import com.dralanor.compose.utils.extensions.toPx
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDTextField
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.keyboard.OnKeyboardClosed
import com.pelranex.common.lists.viewmodel.detail.ShoppingListContent
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailViewModel
import com.pelranex.common.lists.viewmodel.detail.ShoppingListHeaderViewModel
import com.pelranex.common.lists.viewmodel.detail.component.ShoppingListSortMenuViewModel
import com.pelranex.common.lists.viewmodel.detail.items.ShoppingListAddKeywordViewModel
import com.pelranex.common.ui.SearchTextField
import com.pelranex.common.ui.conditional
import com.pelranex.common.ui.keyboardVisibilityAsState
import com.pelranex.common.ui.observeReset
import com.pelranex.common.ui.preview.PelranexPreview
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.ui.theme.blueCloud
import com.pelranex.common.ui.theme.blueDarkSky
import com.pelranex.common.ui.theme.greyExtraLight
import com.pelranex.common.ui.theme.lightGreyText
import com.pelranex.common.viewmodels.common.BaseScreenViewModel
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

/**
 * The root composable of the screen, which reads the view model through observed state so any
 * emitted change recomposes the whole tree below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShoppingListDetailView(shoppingListDetailViewModel: ShoppingListDetailViewModel) {
    // Delegated state, so each read of viewModel during recomposition sees the latest emitted
    // detail model.
    val viewModel by shoppingListDetailViewModel.observeAsState()
    val focusManager = LocalFocusManager.current
    // The spinner runs from the moment the user pulls until viewModel.onRefresh invokes the lambda
    // it was given, which is the only place this flag is set back to false.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullRefreshState(isRefreshing, {
        isRefreshing = true
        viewModel.onRefresh {
            isRefreshing = false
        }
    })
    BannerTheme {
        // BoxWithConstraints exposes the available width, which Content uses to size cards and
        // swipe distances.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The header card is laid out first in the column, so the list fills only the
                // height left below it.
                TopContent(viewModel.header) {

                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullToRefreshState)
                ) {
                    // Called with this Box as receiver so Content can align its list to the top
                    // center of the refreshable area.
                    Content(
                        this@BoxWithConstraints.maxWidth,
                        viewModel.content,
                        focusManager,
                        { from, to ->
                            viewModel.onMoveKeyword(from, to)
                        },
                        {
                            viewModel.hideAddNewKeyword()
                        },
                        viewModel.scrollToBottom,
                        shoppingListDetailViewModel,
                    )
                    // Declared after Content so the indicator is drawn on top of the list, pinned
                    // to the top center.
                    PullRefreshIndicator(
                        isRefreshing,
                        pullToRefreshState,
                        Modifier.align(Alignment.TopCenter)
                    )
                }
            }
        }

        // Passes OnKeyboardClosed a lambda that clears focus on the whole screen, not only in the
        // add-keyword row.
        OnKeyboardClosed { focusManager.clearFocus() }
    }
}

/**
 * Builds the reorderable lazy list. Drag moves edit only the local data copy, and just the final
 * start and end indices reach onMoveKeyword. Every item kind gets its own row composable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@Suppress("LongParameterList")
private fun BoxScope.Content(
    maxWidth: Dp,
    listViewModel: VMDListViewModel<ShoppingListContent>,
    focusManager: FocusManager,
    onMoveKeyword: (Int, Int) -> Unit,
    hideAddNewKeyword: () -> Unit,
    scrollToBottom: Boolean,
    baseScreenViewModel: BaseScreenViewModel
) {
    // Observed list state, whose elements seed and then refresh the local copy below.
    val state = listViewModel.observeAsState()
    // Remembered without a key, so it is filled from the elements only once; the LaunchedEffect
    // below keeps it in step afterwards.
    val data = remember {
        mutableStateOf(state.value.elements)
    }
    // onMove moves one element within the full item list, so indices count every row kind, not
    // only keywords. For example, with [A, B, C] and a move from 0 to 2, removeAt(0) returns A and
    // leaves [B, C], and add(2, A) gives [B, C, A]. canDragOver accepts only Keyword rows as drop
    // targets. onDragEnd passes just the start and end indices of the whole drag to the view
    // model.
    val listState = rememberReorderableLazyListState(onMove = { from, to ->
        data.value = data.value.toMutableList().apply {
            add(to.index, removeAt(from.index))
        }
    },
        canDragOver = { draggedOver, dragging ->
            data.value[draggedOver.index] is ShoppingListContent.Keyword
        },
        onDragEnd = { startIndex, endIndex ->
            onMoveKeyword(startIndex, endIndex)
        })
    // Horizontal padding on each side of the list, also subtracted twice from the width to get the
    // card size.
    val horizontalPadding = 8.dp
    // Card width is the available width less both paddings, capped at 800dp. For example, 360dp
    // gives 344dp, while 1200dp gives 1184dp, which the cap brings down to 800dp.
    val sizeCard = (maxWidth - horizontalPadding * 2).coerceAtMost(800.dp)
    // The card width converted to pixels, because swipe anchors are pixel offsets; a full swipe
    // moves a row by one card width.
    val pxWidth = sizeCard.toPx()
    // Swipe anchors of a keyword row: rest, swiped right, swiped left
    val anchors = mapOf(0f to 0, pxWidth to 1, -pxWidth to -1)

    // Whenever the base screen view model signals a reset, the list animates back to its first
    // item.
    baseScreenViewModel.observeReset {
        listState.listState.animateScrollToItem(0)
    }

    // Keyed on the emitted elements, so each new list from the view model replaces the local copy,
    // including any order a drag has put there.
    LaunchedEffect(key1 = state.value.elements) {
        data.value = state.value.elements
    }

    // A single focus requester, remembered at list level and handed to the add-keyword row, so it
    // survives recomposition of that item.
    val focusRequester = remember { FocusRequester() }

    // Shared with the add-keyword row, which both attaches it to its text field and calls it to
    // scroll the field into view.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // Reruns only when the flag changes, and scrolls only when it is true. The target index is
    // data.value.size, one past the last element.
    LaunchedEffect(key1 = scrollToBottom) {
        if (scrollToBottom) {
            listState.listState.animateScrollToItem(data.value.size)
        }
    }

    // The fixed 800dp width is limited by the parent's constraints on narrower screens.
    // reorderable wires the drag gestures to listState, whose inner listState drives scrolling.
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .width(800.dp)
            .align(Alignment.TopCenter)
            .reorderable(listState),
        state = listState.listState,
        contentPadding = PaddingValues(bottom = 36.dp)
    ) {
        // Keys are each item's hashCode, and ReorderableItem uses the same key. Items in one list
        // therefore need distinct hashes, since lazy list keys must be unique.
        items(data.value, key = { it.hashCode() }) { item ->
            when (item) {
                is ShoppingListContent.Keyword ->
                    ReorderableItem(listState, key = item.hashCode()) { isDragging ->
                        // Each keyword row keeps its own swipe state, starting at anchor 0.
                        val swipeableState = rememberSwipeableState(0)
                        // The row's corner shape comes from its view model style, and both the
                        // shadow and the clip use it.
                        val shape = item.viewModel.style.shape
                        // The shadow is drawn first and the clip applied after it. swipeable moves
                        // the row between the three anchors, settling according to SwipeThreshold.
                        // IntrinsicSize.Min sizes the height to the content's minimum intrinsic
                        // height.
                        Box(
                            modifier = Modifier
                                .padding(top = 1.dp)
                                .shadow(elevation = 3.dp, shape = shape, clip = true)
                                .clip(shape)
                                .width(maxWidth)
                                .swipeable(swipeableState, anchors, Orientation.Horizontal, thresholds = SwipeThreshold)
                                .height(IntrinsicSize.Min),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Gets the drag flag from ReorderableItem, the swipe state and the
                            // card size, plus the hide callback, so the keyword row can react to
                            // drags and swipes.
                            KeywordContent(item.viewModel, listState, swipeableState, sizeCard, isDragging, hideAddNewKeyword)
                        }
                    }
                is ShoppingListContent.Product -> {
                    // Product rows swipe with the same anchors but are not wrapped in
                    // ReorderableItem, so they cannot be dragged, and canDragOver also refuses
                    // them as drop targets.
                    val swipeableState = rememberSwipeableState(0)
                    val shape = item.viewModel.style.shape
                    // Same layout as a keyword row, with a light gray background added as the last
                    // modifier.
                    Box(
                        modifier = Modifier
                            .padding(top = 1.dp)
                            .shadow(elevation = 3.dp, shape = shape, clip = true)
                            .clip(shape)
                            .width(maxWidth)
                            .swipeable(swipeableState, anchors, Orientation.Horizontal, thresholds = SwipeThreshold)
                            .height(IntrinsicSize.Min)
                            .background(Color.LightGray),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Gets its own swipe state and the card size, but no list state or drag
                        // flag.
                        ProductContent(item.viewModel, swipeableState, sizeCard)
                    }
                }
                is ShoppingListContent.Transfer ->
                    VMDButtonWithTextImagePairContent(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                        buttonViewModel = item.viewModel,
                        buttonStyle = PelranexButtonStyle.ACCENT,
                        buttonLayout = PelranexButtonLayout.IMAGE_TEXT
                    )
                is ShoppingListContent.SectionAddKeyword ->
                    AddKeywordContent(
                        item.viewModel,
                        sizeCard,
                        focusRequester,
                        focusManager,
                        bringIntoViewRequester,
                        hideAddNewKeyword
                    )
                is ShoppingListContent.Empty -> EmptyContent(Modifier, item)
                is ShoppingListContent.TotalEstimatedCost -> TotalEstimatedCostContent(Modifier, item)
                is ShoppingListContent.SectionHeader -> SectionsHeader(Modifier, item)
                is ShoppingListContent.KeywordWarning -> KeywordWarningTransfer(Modifier, item)
                else ->
                    Unit
            }
        }
    }
}

/**
 * Header row, from start to end: sort icon, a search box that takes the remaining width, the
 * scanner button, a thin divider and the transfer button.
 */
@Composable
private fun TopContent(
    shoppingListHeaderViewModel: ShoppingListHeaderViewModel,
    onFocusGained: () -> Unit
) {
    // The header model and its clear button are observed separately, so a change to either one
    // recomposes this card.
    val state = shoppingListHeaderViewModel.observeAsState()
    val clearTextButton = shoppingListHeaderViewModel.clearButton.observeAsState()
    Card(elevation = 2.dp) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            SortButton(state.value.sortDropdown)

            // weight(1f) gives the search area all the width the fixed-size buttons leave.
            Box(
                Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // A grey rounded 36dp backdrop; Box draws children in order, so the text field
                // lies on top of it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.greyExtraLight)
                )
                // The end padding keeps typed text clear of the clear button overlaid at the end.
                // The focus callback fires only when focus is gained, not when it is lost.
                SearchTextField(
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .onFocusChanged {
                            if (it.hasFocus) {
                                onFocusGained.invoke()
                            }
                        }
                        .fillMaxWidth(),
                    textFieldViewModel = state.value.searchTextField
                )
                // Aligned to the center end inside the same Box, so it overlays the search field.
                VMDButton(
                    clearTextButton.value,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 10.dp),
                    content = ShoppingListDetailViewSingletons.clearSearchButtonContent
                )
            }
            // Fixed at 58dp, the same size as the transfer button at the end of the row.
            VMDButton(
                state.value.openScannerButton,
                modifier = Modifier.size(58.dp),
                content = ShoppingListDetailViewSingletons.openScannerButtonContent
            )
            // A 1dp by 34dp vertical rule between the scanner and transfer buttons.
            Divider(modifier = Modifier
                .height(34.dp)
                .width(1.dp), color = BannerTheme.colors.onSurfaceDisabled)

            // Receives the transfer button view model straight from the header state.
            TransferButton(state.value.transferButton)
        }
    }
}

/**
 * The icon is tinted accent while the button is enabled and accentDisabled otherwise, reading
 * isEnabled straight from the view model at composition.
 */
@Composable
private fun TransferButton(transferViewModel: VMDButtonViewModel<VMDImageContent>) {
    VMDButton(
        transferViewModel,
        modifier = Modifier.size(58.dp)
    ) {
        // Resolves the painter from the button's image content; the Image then gets an empty
        // content description.
        val painter = it.image.painterResource()
        Image(
            painter,
            "",
            colorFilter = ColorFilter.tint(
                if (transferViewModel.isEnabled) BannerTheme.colors.accent else BannerTheme.colors.accentDisabled
            )
        )
    }
}

/**
 * A click on the sort icon opens the menu only while the menu model is enabled, because
 * conditional adds clickable just in that case. Picking a choice sends it to onSortChanged and
 * closes the menu.
 */
@Composable
private fun SortButton(sortMenuViewModel: ShoppingListSortMenuViewModel) {
    val state = sortMenuViewModel.observeAsState()
    // Local open state of the menu, set by the icon click and cleared by a dismiss or a pick.
    var menuSortExpanded = remember { mutableStateOf(false) }
    Box(Modifier.padding(horizontal = 16.dp)) {
        VMDImage(
            modifier = Modifier
                .size(20.dp)
                .conditional(state.value.isEnabled) {
                    clickable {
                        menuSortExpanded.value = true
                    }
                },
            viewModel = state.value.sortImage,
            colorFilter = ColorFilter.tint(
                if (state.value.isEnabled) BannerTheme.colors.accent else BannerTheme.colors.accentDisabled
            )
        )
    }
    // The menu is declared beside the icon box rather than inside it; it shows whenever the flag
    // is true.
    DropdownMenu(
        expanded = menuSortExpanded.value,
        onDismissRequest = {
            menuSortExpanded.value = false
        }) {
        // Each choice is shown as plain text and is passed back unchanged to onSortChanged.
        state.value.choiceList.forEach {
            DropdownMenuItem(onClick = {
                sortMenuViewModel.onSortChanged(it)
                menuSortExpanded.value = false
            }) {
                Text(it)
            }
        }
    }
}

/**
 * Card shown for an empty list: a centered, tinted 24dp icon above a centered description.
 */
@Composable
private fun EmptyContent(modifier: Modifier, viewModel: ShoppingListContent.Empty) {
    // EMPTY
    Card(
        modifier = modifier.padding(bottom = 32.dp),
        backgroundColor = Color.blueCloud
    ) {
        Column(
            modifier = Modifier.padding(vertical = 60.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VMDImage(
                modifier = Modifier
                    .padding(10.dp)
                    .size(24.dp)
                    .align(Alignment.CenterHorizontally),
                viewModel = viewModel.image,
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(color = Color.blueDarkSky)
            )
            VMDText(
                viewModel.description,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                color = BannerTheme.colors.primaryNeutral,
                style = BannerTheme.typography.captionLarge,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * One card row: the title takes the free width on the left and the value sits at the end.
 */
@Composable
private fun TotalEstimatedCostContent(
    modifier: Modifier,
    cost: ShoppingListContent.TotalEstimatedCost
) {
    Card(
        modifier = modifier.padding(top = 8.dp),
        backgroundColor = BannerTheme.colors.surface
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            VMDText(
                cost.title,
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f),
                color = BannerTheme.colors.primaryNeutral,
                style = BannerTheme.typography.labelSmall
            )
            VMDText(
                cost.value,
                modifier = Modifier.padding(16.dp),
                color = BannerTheme.colors.primaryNeutral,
                style = BannerTheme.typography.labelSmallRegular
            )
        }
    }
}

/**
 * The section title takes the free width; the circular button is drawn only when the header
 * supplies a button model.
 */
@Composable
private fun SectionsHeader(modifier: Modifier, header: ShoppingListContent.SectionHeader) {
    Row(
        modifier = modifier.padding(top = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        VMDText(
            header.title,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = BannerTheme.colors.primary,
            style = BannerTheme.typography.titleMedium
        )
        // A null button leaves only the title in the row.
        header.button?.let {
            VMDButton(
                it,
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterVertically)
                    .clip(CircleShape)
                    .background(BannerTheme.colors.accentDisabled.copy(alpha = 0.3f))
                    .padding(2.dp),
                content = ShoppingListDetailViewSingletons.sectionHeaderButtonContent
            )
        }
    }
}

/**
 * A single-line entry row for a new keyword. It follows the model's isHidden flag to take or drop
 * focus, and it hides itself through hideAddNewKeyword when the keyboard closes. The focus and
 * bring-into-view requesters come from Content, so the same instances are attached here and used
 * to move focus and scroll.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AddKeywordContent(
    addKeywordViewModel: ShoppingListAddKeywordViewModel,
    sizeCard: Dp,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    bringIntoViewRequester: BringIntoViewRequester,
    hideAddNewKeyword: () -> Unit
) {
    val state = addKeywordViewModel.observeAsState()
    // Set from the text field's onFocusChanged, so the effects below know whether this field holds
    // focus.
    val hasFocus = remember { mutableStateOf(false) }
    val isKeyboardVisible = keyboardVisibilityAsState()
    // When the row becomes hidden, focus is cleared only if this field held it, leaving other
    // fields alone. When it is shown, the row is scrolled into view first and focus is requested
    // after that.
    LaunchedEffect(key1 = state.value.isHidden) {
        if (state.value.isHidden) {
            if (hasFocus.value) focusManager.clearFocus()
        } else {
            bringIntoViewRequester.bringIntoView()
            focusRequester.requestFocus()
        }
    }
    // Closing the keyboard both clears focus and hides the add row. Only a change from open to
    // closed counts, so a closed keyboard on first composition leaves the row alone.
    val wasKeyboardVisible = remember { mutableStateOf(false) }
    LaunchedEffect(key1 = isKeyboardVisible.value) {
        if (!isKeyboardVisible.value && wasKeyboardVisible.value) {
            focusManager.clearFocus()
            hideAddNewKeyword()
        }
        // Stores the current visibility so the next run can tell an open-to-closed change.
        wasKeyboardVisible.value = isKeyboardVisible.value
    }
    // The row is composed only while it is not hidden.
    if (!state.value.isHidden) {
        val coroutineScope = rememberCoroutineScope()
        // Runs after every recomposition of the visible row and, while the field has focus,
        // scrolls it back into view in a coroutine.
        SideEffect {
            if (hasFocus.value) {
                coroutineScope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }
        // zIndex 2 draws the card above sibling content, and it takes the card width computed in
        // Content.
        Card(
            modifier = Modifier
                .width(sizeCard)
                .zIndex(2f), shape = RectangleShape
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // All three indicator colors match the surface, so no underline shows; only the
                // error color differs.
                VMDTextField(
                    viewModel = state.value.addTextField,
                    modifier = Modifier
                        .background(BannerTheme.colors.surface)
                        .weight(1f)
                        .onFocusChanged {
                            hasFocus.value = it.isFocused
                        }
                        .focusRequester(focusRequester).bringIntoViewRequester(bringIntoViewRequester),
                    textStyle = BannerTheme.typography.textfieldLabelSmall,
                    placeholderTextStyle = BannerTheme.typography.textfieldLabelSmall,
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = BannerTheme.colors.primaryNeutral,
                        backgroundColor = BannerTheme.colors.surface,
                        focusedIndicatorColor = BannerTheme.colors.surface,
                        unfocusedIndicatorColor = BannerTheme.colors.surface,
                        errorIndicatorColor = BannerTheme.colors.error
                    )
                )
                // The button that clears the typed keyword, 48dp with an 8dp start inset.
                VMDButton(
                    state.value.clearTextButton, modifier = Modifier
                        .size(48.dp)
                        .padding(start = 8.dp),
                    content = ShoppingListDetailViewSingletons.clearKeywordButtonContent
                )
            }
        }
    }
}

/**
 * A warning row with a light grey icon followed by light grey small text, centered in the row.
 */
@Composable
private fun KeywordWarningTransfer(
    modifier: Modifier,
    warning: ShoppingListContent.KeywordWarning
) {
    Row(
        modifier = modifier.padding(top = 16.dp, bottom = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        VMDImage(
            warning.keywordWarningImg,
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(color = Color.lightGreyText)
        )
        VMDText(
            warning.keywordWarningText,
            modifier = Modifier.padding(start = 8.dp),
            color = Color.lightGreyText,
            style = BannerTheme.typography.labelXSmallRegular
        )
    }
}

@Preview
@Composable
fun ShoppingListDetailPreviewIga() {
    PelranexPreview {
    }
}

@Preview
@Composable
fun ShoppingListDetailPreviewIgaTablet() {
    PelranexPreview {
    }
}
