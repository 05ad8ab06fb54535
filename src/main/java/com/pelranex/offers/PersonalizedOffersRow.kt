/*
 * Renders the personalized offers header in one lazy-grid item as a full-width row inset by
 * horizontalPadding dp. A section header sits on the left, and a see-past-offers button may appear
 * on the right. Both view models arrive as State and are read inside the row's content, so the
 * title, the subtitle, the button's hidden flag and the button's content are taken each time the
 * row composes. The button appears only when containerType is WIDE and the expired offers view
 * model is not hidden.
 */
package com.pelranex.offers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dralanor.compose.utils.SpacerHorizontal
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.offers.viewmodel.cells.ContainerType
import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.offers.viewmodel.list.OffersHomeListViewModel

internal class PersonalizedOffersRow (private val horizontalPadding: Float, private val containerType: ContainerType, private val personalizedOffersViewModel: State<OffersHomeListViewModel<OfferContent>>, private val expiredOffersViewModel: State<VMDButtonViewModel<VMDTextImagePairContent>>) : Function3<LazyGridItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyGridItemScope, composer: Composer, changed: Int) {
        // If nothing changed and the composer may skip, the whole row keeps its last output.
        if (changed and 0x51 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(19369138, changed, -1,
                    "com.pelranex.offers.OffersHomeView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OffersHomeView.kt:189)")
            }
            // fillMaxWidth before padding makes the row span the cell, and its children lie inside
            // the horizontal inset.
            val modifier = Modifier.fillMaxWidth().padding(
                horizontal = (horizontalPadding.dp))
            val verticalAlignment = Alignment.CenterVertically
            // SpaceBetween places the header and the button at opposite edges. Because both
            // children carry weights, they take up the free width between them.
            val horizontalArrangement = Arrangement.SpaceBetween
            // These locals are what the content object below captures. The State holders are
            // captured, not their values, so reading .value inside still gives the latest value.
            val containerType1 = containerType
            val personalizedOffersViewModelState = personalizedOffersViewModel
            val expiredOffersViewModelState = expiredOffersViewModel
            // 432 marks the arrangement and alignment arguments as static
            Row(modifier = modifier,
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment,
                content = object : Function3<RowScope, Composer, Int, Unit> {

                    // The content ignores its changed flags and never skips, so it runs in full
                    // each time Row calls it.
                    override fun invoke(row: RowScope, composer: Composer, changed: Int) {
                        // The header's weight of 1f and the button's weight of 0.9f share the
                        // width left after the 8 dp spacer. For example, 380 dp is split into 200
                        // dp and 180 dp. Without the button, the header takes all of that width.
                        SectionHeader(
                            title = personalizedOffersViewModelState.value.title,
                            subtitle = personalizedOffersViewModelState.value.subtitle,
                            modifier = with(row) { Modifier.weight(1f) },
                            composer,
                            72,
                            0
                        )
                        // The spacer stays even when the button is absent, so the header always
                        // ends 8 dp short of the row's inner edge.
                        SpacerHorizontal(
                            (8.dp),
                            composer,
                            6
                        )

                        // Wrapping the condition in a replaceable group lets the button's slots
                        // appear and disappear as isHidden or containerType changes, without
                        // disturbing the slots of other content.
                        composer.startReplaceableGroup(-1847598758)
                        if (!expiredOffersViewModelState.value.isHidden && containerType1 == ContainerType.WIDE) {
                            SeePastOffersButton(
                                viewModel = expiredOffersViewModelState.value,
                                modifier = with(row) { Modifier.weight(0.9f) },
                                composer,
                                8,
                                0
                            )
                        }
                        composer.endReplaceableGroup()
                    }
                },
                composer,
                432,
                0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
