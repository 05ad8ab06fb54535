/*
 * Builds the body of a selection list dialog column: a back button in drawer mode, a header with
 * icon, title and reset action, a lazy list of items, and apply and cancel buttons. Every view
 * model part is fetched through selectionListDialogViewModel(viewModelDelegate), so each element
 * reads the current view model on its own. The change mask for the column scope is worked out
 * first, and if it and the composer allow, the whole body is skipped. In drawer mode the list
 * takes the leftover height and both the back button and the bottom cancel button are bound to the
 * same cancelButton.
 */
package com.pelranex.product

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.pelranex.common.products.viewmodels.dialogs.SelectionListDialogViewModel
import com.pelranex.common.ui.theme.BannerTheme
import com.pelranex.common.viewmodel.VMDButtonWithPlatformStyle
import com.pelranex.common.viewmodels.common.PelranexButtonStyle

class SelectionListDialogColumnContent(private val isDrawer: Boolean, private val viewModelDelegate: State<SelectionListDialogViewModel>, private val itemList: List<VMDIdentifiableContent>, private val itemContent: (LazyItemScope, Int, VMDIdentifiableContent, Composer, Int) -> Unit) :  (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changedParam: Int) {
        var dirty = changedParam
        // If the caller left the scope bits at zero, the composer compares columnScope and sets
        // 0b0100 when it changed or 0b0010 when it did not.
        if (dirty and 0b1110 == 0) {
            dirty = dirty or if (composer.changed(columnScope)) 0b0100 else 0b0010
        }
        // Masking keeps bits 0, 1, 3, 4 and 6, so skipping needs bits 1 and 4 set and the rest
        // clear; for example changed 0b0001_0000 with an unchanged scope gives dirty 0b0001_0010,
        // which matches.
        if (dirty and 0b01011011 == 0b010010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    221174408,
                    dirty,
                    -1,
                    "com.pelranex.product.SelectionListDialogView.<anonymous>.<anonymous> " +
                            "(SelectionListView.kt:78)"
                )
            }
            // The group wraps the conditional back button so that the calls after it keep the same
            // group structure whether isDrawer is true or false.
            composer.startReplaceableGroup(-1040782968)
            if (isDrawer) {
                BackButton(
                    modifier = with(columnScope) { Modifier.align(Alignment.Start) },
                    viewModel = selectionListDialogViewModel(viewModelDelegate).cancelButton,
                    composer,
                    0b0100_0000,
                    0
                )
            }
            composer.endReplaceableGroup()
            // Header always appears, with the reset button offered as its secondary action.
            Header(
                icon = selectionListDialogViewModel(viewModelDelegate).icon,
                title = selectionListDialogViewModel(viewModelDelegate).title,
                secondaryAction = selectionListDialogViewModel(viewModelDelegate).resetButton,
                composer,
                0b0010_0100_1000,
                0
            )
            // Inside the column, weight(1f) gives the list the height left after its unweighted
            // siblings; outside drawer mode the list uses a plain Modifier.
            val firstItemModifier = if (isDrawer) { with(columnScope) { Modifier.weight(1f) } } else Modifier
            // Items, keys and per-row drawing are all set up by SelectionListLazyContent from
            // itemList and itemContent.
            LazyColumn(
                modifier = firstItemModifier,
                contentPadding = PaddingValues(horizontal = 26.dp),
                content = SelectionListLazyContent(itemList, itemContent),
                composer = composer,
                changed = 0b0001_1000_0000,
                mask0 = 0b1111_1010
            )
            // Apply button in the ACCENT style, full width with 20 dp above and 13 dp below.
            VMDButtonWithPlatformStyle(
                modifier = Modifier
                    .padding(horizontal = 25.dp)
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 13.dp),
                buttonViewModel = selectionListDialogViewModel(viewModelDelegate).applyButton,
                buttonStyle = PelranexButtonStyle.ACCENT,
                disabledStyle = null,
                typography = BannerTheme.typography.titleSmall,
                shape = RoundedCornerShape(12.dp),
                composer = composer,
                changed = 0b0000_0001_1100_0000,
                mask0 = 0b1000
            )

            // Cancel button in the FILTER style; it shares cancelButton with the drawer back
            // button and has bottom padding only.
            VMDButtonWithPlatformStyle(
                modifier = Modifier
                    .padding(horizontal = 25.dp)
                    .fillMaxWidth()
                    .padding(bottom = 13.dp),
                buttonViewModel = selectionListDialogViewModel(viewModelDelegate).cancelButton,
                buttonStyle = PelranexButtonStyle.FILTER,
                disabledStyle = null,
                typography = BannerTheme.typography.titleSmall,
                shape = RoundedCornerShape(12.dp),
                composer = composer,
                changed = 0b0000_0001_1100_0110,
                mask0 = 0b1000
            )
            // Ends the trace event only when tracing is active, matching the start above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
