/*
 * Draws a dimmed full-screen overlay listing search term suggestions. It is driven by a view model
 * whose visibility flag and nested list view model are observed as Compose state, so changes to
 * either redraw the overlay. Tapping the backdrop clears focus and asks the view model to hide the
 * suggestions, while tapping a row runs that suggestion's button action and clears focus. The card
 * of rows is drawn only when the list has elements, and dividers separate the rows.
 */
package com.pelranex.product

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dralanor.compose.utils.extensions.clickableWithoutIndication
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.pelranex.common.products.viewmodels.SearchTermSuggestion
import com.pelranex.common.ui.AttributedText
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodels.common.SearchTermSuggestionViewModel

@Composable
fun SearchTermSuggestionView(
    viewModel: SearchTermSuggestionViewModel
) {
    // Both the view model and its list are read through observed state delegates, so reading
    // isHidden or elements below subscribes this composable to their changes and recomposes it
    // when they change.
    val searchTermSuggestionViewModel: SearchTermSuggestionViewModel by viewModel.observeAsState()
    val searchTermSuggestionListViewModel: VMDListViewModel<SearchTermSuggestion> by searchTermSuggestionViewModel.searchTermSuggestionList.observeAsState()


    // Captured once so both click handlers clear focus through the same manager, taking focus away
    // from whichever field holds it.
    val manager : FocusManager = LocalFocusManager.current
    // When hidden, nothing at all is emitted, so the backdrop no longer intercepts taps on the
    // content beneath it.
    if(!searchTermSuggestionViewModel.isHidden) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.7f))
                // Tapping the dimmed backdrop dismisses the suggestions
                .clickableWithoutIndication {
                    manager.clearFocus()
                    searchTermSuggestionViewModel.showSearchTermSuggestions(false)
                },
            contentAlignment = Alignment.TopStart
        ) {

            // With an empty list the dimmed backdrop still shows and stays tappable; only the card
            // is left out.
            if(searchTermSuggestionListViewModel.elements.isNotEmpty()) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        searchTermSuggestionListViewModel.elements.forEachIndexed { currentElementIndex, suggestion ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(10.dp)
                                    .clickable {
                                        // Unlike the backdrop tap, a row tap does not itself call
                                        // showSearchTermSuggestions(false); any hiding after a
                                        // selection is left to the suggestion's action block.
                                        suggestion.button.actionBlock.invoke()
                                        manager.clearFocus()
                                    },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {

                                AttributedText(
                                    attrStyledText = suggestion.button.content,
                                    color = Color.Black,
                                    fontWeight = FontWeight.Light,
                                    style = BannerTheme.typography.searchBoxLabelSmall,
                                )
                                // Takes up the row width left over after the text, so the text
                                // stays at the start of the row.
                                Spacer(modifier = Modifier.fillMaxWidth())
                            }
                            // Dividers go only between rows: with three elements lastIndex is 2,
                            // so dividers follow indices 0 and 1 but not 2, and a single element
                            // gets none.
                            if(currentElementIndex != searchTermSuggestionListViewModel.elements.lastIndex) {
                                Divider()
                            }
                        }
                    }
                }
            }
        }
    }
}
