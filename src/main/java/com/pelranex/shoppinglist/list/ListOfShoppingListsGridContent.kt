/*
 * Turns the current elements of a list view model into items of a lazy grid. The class is itself a
 * function on LazyGridScope, so each call reads the latest element list from the content State and
 * adds one keyed item per element. Shopping list and curated list cards take one column, while
 * headers, empty states, errors and the create row span all maxColumnCount columns. Each shopping
 * list card sits in a horizontally swipeable box, and the same swipe state is handed to the card
 * content. The focus manager, bring-into-view requester and focus requester pass through to the
 * card and create-row composables.
 */
package com.pelranex.shoppinglist.list

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.lists.lists.ListOfShoppingListContent
import com.pelranex.common.lists.lists.ListOfShoppingListViewModel
import com.pelranex.common.offers.viewmodel.cells.ContainerType

/**
 * An instance can be used wherever a lazy grid's LazyGridScope content lambda is expected. The
 * swipe state of each card starts at value 0, so anchors needs an entry whose value is 0, or
 * swipeable rejects the initial state.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
class ListOfShoppingListsGridContent(private val content: State<VMDListViewModel<ListOfShoppingListContent>>,
                                     private val maxColumnCount: Int,
                                     private val containerType: ContainerType,
                                     private val anchors: Map<Float, Int>,
                                     private val focusManager: FocusManager,
                                     private val bringIntoViewRequester: BringIntoViewRequester,
                                     private val focusRequester: FocusRequester,
                                     private val sizeCard: Dp,
                                     private val viewModel: State<ListOfShoppingListViewModel>): (LazyGridScope) -> Unit {
    /**
     * Reading content.value here ties the item list to that State, so a new element list rebuilds
     * the grid items. Identifiers must be unique across elements, because lazy layouts reject a
     * key that is used twice.
     */
    override fun invoke(lazyGridScope: LazyGridScope) {
        val items = content.value.elements
        // With maxColumnCount 3, a Header fills a whole row by itself, and three ShoppingList
        // cards in a row share it one cell each.
        lazyGridScope.items(
                items,
                key = { it.identifier },
                // Cards take a single cell, every other row spans the whole grid width
                span = { item ->
                    GridItemSpan(
                        if (item is ListOfShoppingListContent.ShoppingList || item is ListOfShoppingListContent.CuratedList) 1
                        else maxColumnCount
                    )
                }
        ) { item ->
            when(item){
                is ListOfShoppingListContent.Header -> SectionsHeader(item)
                is ListOfShoppingListContent.ShoppingList -> {
                    // The same swipe state drives the gesture and the card content
                    val state = rememberSwipeableState(0)
                    // The padding comes before shadow and clip, so the gap below a card lies
                    // outside its rounded, shadowed shape.
                    val modifier = Modifier
                        .padding(bottom = getVerticalContentPadding(containerType))
                    // IntrinsicSize.Min sizes the box to its content's minimal intrinsic height,
                    // so the grey background covers exactly the card area. A 0.5 fractional
                    // threshold settles the swipe on the next anchor once it is dragged past
                    // halfway between two anchors.
                    Box(
                        modifier = modifier
                            .shadow(3.dp, RoundedCornerShape(16.dp), clip = true)
                            .clip(RoundedCornerShape(16.dp))
                            .fillMaxWidth()
                            .swipeable(
                                state = state,
                                anchors = anchors,
                                orientation = Orientation.Horizontal,
                                thresholds = { _, _ ->
                                    FractionalThreshold(0.5f)
                                }
                            )
                            .height(IntrinsicSize.Min)
                            .background(Color.LightGray),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The card content gets the same state that swipeable updates, so it can
                        // follow the gesture's position.
                        ListsOfShoppingListsShoppingListContent(item, state, sizeCard, focusManager, bringIntoViewRequester, focusRequester)
                    }
                }
                is ListOfShoppingListContent.EmptyShoppingLists -> {
                    EmptyContent(item, containerType)
                }
                is ListOfShoppingListContent.CreateShoppingList -> {
                    // The bound reference is taken from the view model held by the State at the
                    // moment this item is composed.
                    CreateShoppingListContent(item.viewModel, focusManager, bringIntoViewRequester, focusRequester, containerType, viewModel.value::hideCreateNewShoppingList)
                }
                is ListOfShoppingListContent.Error -> {
                    ErrorContent(item)
                }
                is ListOfShoppingListContent.EmptyCuratedLists -> {
                    // Like EmptyContent, this receives containerType so its layout can match the
                    // surrounding container.
                    EmptyCuratedListContent(item, containerType)
                }
                is ListOfShoppingListContent.CuratedList -> CuratedListContent(item)
                else -> {}
            }
        }
    }



}
