/*
 * Renders one row of a reorderable lazy shopping list. invoke looks up the item at the given index
 * and, based on its ShoppingListContent subtype, emits one of: a transfer button, an empty state,
 * a section header, a draggable keyword card, an add-keyword card, a swipeable product card, a
 * total cost, or a keyword warning. Each branch sits in its own keyed replaceable group, so rows
 * of different types never share slots. Layout nodes for the add-keyword and product cards are
 * built directly through the Composer, and every start call is closed by a matching end call in
 * reverse order.
 */
package com.pelranex.shoppinglist

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelranex.common.lists.viewmodel.detail.ShoppingListContent
import com.pelranex.common.viewmodel.VMDButtonWithTextImagePairContent
import com.pelranex.common.viewmodels.common.PelranexButtonLayout
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.extensions.shape
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

/**
 * Holds what every row needs: the shared reorder state, card width, swipe anchors keyed by pixel
 * offset, card size, focus helpers and the callback that hides the add-keyword row. One instance
 * serves every index of the list.
 */
class ShoppingListItemContent(
    private val items: List<ShoppingListContent>,
    private val state: ReorderableLazyListState,
    private val maxWidth: Dp,
    private val anchors: Map<Float, Int>,
    private val sizeCard: Dp,
    private val hideAddNewKeyword: () -> Unit,
    private val focusRequester: FocusRequester,
    private val focusManager: FocusManager,
    private val bringIntoViewRequester: BringIntoViewRequester,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Called once for each index the lazy list composes. changed carries what the caller already
     * knows about itemScope and index, and all output goes through side effects on composer.
     */
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "C148@6730L22:LazyDsl.kt#428nma")
        // dirty starts as the caller's flags and gains comparison results only for the parameters
        // the caller left unknown.
        var dirty = changed
        // Bits 0xe describe itemScope. When they are zero, the scope is compared here, adding 4 if
        // it changed or 2 if it is the same.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(itemScope)) 4 else 2)
        }
        // Bits 0x70 play the same role for index: 32 marks a changed index and 16 an unchanged
        // one.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The whole body is skipped only when the masked flags match 146 and the composer permits
        // skipping. For example, a changed index adds 32 instead of 16, so the masked value no
        // longer equals 146 and the row recomposes.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The trace section opens only while a system trace is running, and the matching check at
        // the end of invoke closes it.
        if (isTraceInProgress()) {
            traceEventStart(
                -632812321,
                dirty,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
            )
        }
        // index comes from the lazy list and must lie within items, or the lookup throws.
        val item = items[index]
        // Each branch opens a replaceable group with its own key. When the item type at an index
        // changes, the old branch's slots are dropped rather than reused for different content.
        if (item is ShoppingListContent.Transfer) {
            composer
                .startReplaceableGroup(-1122589907)
            val viewModel = item.viewModel
            VMDButtonWithTextImagePairContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                viewModel = viewModel,
                style = PelranexButtonStyle.ACCENT,
                layout = PelranexButtonLayout.IMAGE_TEXT,
                composer,
                3526,
                0
            )
            composer.endReplaceableGroup()
        } else if (item is ShoppingListContent.Empty) {
            composer
                .startReplaceableGroup(-1122589428)
            EmptyContent(
                Modifier.fillMaxWidth(),
                item,
                composer,
                70
            )
            composer.endReplaceableGroup()
        } else if (item is ShoppingListContent.SectionHeader) {
            composer
                .startReplaceableGroup(-1122589165)
            SectionsHeader(
                Modifier.fillMaxWidth(),
                item,
                composer,
                70
            )
            composer.endReplaceableGroup()
        } else if (item is ShoppingListContent.Keyword) {
            composer
                .startReplaceableGroup(-1122588906)
            val viewModel = item.viewModel
            // The shape comes from the view model's style through the shape extension, the same
            // way the add-keyword and product branches derive theirs.
            val shape = viewModel.style.shape
            // The swipe state starts at 0 and is remembered in this branch's group, so it survives
            // recomposition but is recreated if the row leaves composition.
            val swipeableState = rememberSwipeableState(0, null, null, composer, 6, 6)
            // ReorderableItem is keyed by item.identifier within the shared reorder state. Its
            // content is KeywordItemLambda, which receives the swipe state, anchors, card width
            // and size, and the hide callback.
            ReorderableItem(
                state,
                item.identifier,
                null,
                Modifier,
                false,
                null,
                composableLambda(
                    composer,
                    2126597805,
                    true,
                    KeywordItemLambda(
                        shape,
                        maxWidth,
                        swipeableState,
                        anchors,
                        item,
                        state,
                        sizeCard,
                        hideAddNewKeyword
                    )
                ),
                composer,
                ReorderableLazyListState.`$stable` or 0x180c00,
                52
            )
            composer.endReplaceableGroup()
        } else if (item is ShoppingListContent.SectionAddKeyword) {
            composer
                .startReplaceableGroup(-1122587306)
            val viewModel = item.viewModel
            val shape = viewModel.style.shape
            // Column { Box(card modifier) { AddKeywordContent(...) } }
            composer.startReplaceableGroup(-483455358)
            sourceInformation(composer, "CC(Column)P(2,3,1)77@3865L61,78@3931L133:Column.kt#2w3rfo")
            val columnModifier: Modifier = Modifier
            // Children stack from the top and align to the start edge. The column itself carries
            // no modifier.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            sourceInformation(composer, "CC(Layout)P(!1,2)78@3182L23,80@3272L420:Layout.kt#80mrfh")
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnConstructor = ComposeUiNode.Constructor
            val columnMaterializer = modifierMaterializerOf(columnModifier)
            // Nodes can only be emitted through an Applier. Any other applier fails here, before a
            // node is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a fresh layout node is created; on later recompositions the
            // existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater<ComposeUiNode>(composer)
            columnUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            columnUpdater.set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setColumnKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered value, which avoids a redundant update on each pass.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setColumnKeyHash)
            }
            // The column modifier is applied to the node after the measure policy and composition
            // locals are set.
            columnMaterializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            sourceInformationMarkerStart(composer, 276693656, "C79@3979L9:Column.kt#2w3rfo")
            // Card styling: a shadow clipped to the shape, content clipped to the same shape, a
            // fixed width of maxWidth, and a height equal to the content's minimum intrinsic
            // height.
            val boxModifier = Modifier
                .padding(top = 1.dp)
                .shadow(
                    elevation = 3.dp,
                    shape = shape,
                    clip = true
                )
                .clip(shape)
                .width(maxWidth)
                .height(IntrinsicSize.Min)
            composer.startReplaceableGroup(733328855)
            sourceInformation(composer, "CC(Box)P(2,1,3)71@3309L67,72@3381L130:Box.kt#2w3rfo")
            // The box places its child at the top start and does not pass minimum constraints down
            // to it.
            val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            sourceInformation(composer, "CC(Layout)P(!1,2)78@3182L23,80@3272L420:Layout.kt#80mrfh")
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxConstructor = ComposeUiNode.Constructor
            val boxMaterializer = modifierMaterializerOf(boxModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val boxUpdater = Updater<ComposeUiNode>(composer)
            boxUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            boxUpdater.set(boxLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setBoxKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setBoxKeyHash)
            }
            boxMaterializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            sourceInformationMarkerStart(composer, -1253629263, "C73@3426L9:Box.kt#2w3rfo")
            AddKeywordContent(
                viewModel,
                sizeCard,
                focusRequester,
                focusManager,
                bringIntoViewRequester,
                hideAddNewKeyword,
                composer,
                37256
            )
            // Groups close in the reverse order they were opened: box content, box node, box
            // layout, box, then column content, column node, column layout, column, and finally
            // the branch group. An extra or missing end call would leave the slot table out of
            // step with the groups above.
            sourceInformationMarkerEnd(composer)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            sourceInformationMarkerEnd(composer)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else if (item is ShoppingListContent.Product) {
            composer
                .startReplaceableGroup(-1122586199)
            val viewModel = item.viewModel
            // One swipe state drives both the swipeable modifier and ProductContent, so the card
            // and its content see the same offset and current state.
            val swipeableState = rememberSwipeableState(0, null, null, composer, 6, 6)
            val shape = viewModel.style.shape
            // anchors map pixel offsets to states, and the initial state 0 must appear among those
            // states or swipeable rejects it. Width is fixed before swipeable is applied, and the
            // light gray background comes last, inside the clipped card shape.
            val swipeModifier = Modifier
                .padding(top = 1.dp)
                .shadow(
                    elevation = 3.dp,
                    shape = shape,
                    clip = true
                )
                .then(Modifier.clip(shape))
                .width(maxWidth)
                .swipeable(
                    state = swipeableState,
                    anchors = anchors,
                    thresholds = ShoppingListSwipeLambda,
                    orientation = Orientation.Horizontal
                )
                .height(IntrinsicSize.Min)
                .background(Color.LightGray)
            // Box(swipeModifier) { ProductContent(...) }
            composer.startReplaceableGroup(733328855)
            sourceInformation(composer, "CC(Box)P(2,1,3)71@3309L67,72@3381L130:Box.kt#2w3rfo")
            val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            sourceInformation(composer, "CC(Layout)P(!1,2)78@3182L23,80@3272L420:Layout.kt#80mrfh")
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxConstructor = ComposeUiNode.Constructor
            // The swipeable card modifier goes on the box node itself, so the gesture covers the
            // whole card.
            val boxMaterializer = modifierMaterializerOf(swipeModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val boxUpdater = Updater<ComposeUiNode>(composer)
            boxUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            boxUpdater.set(boxLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setBoxKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setBoxKeyHash)
            }
            boxMaterializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            sourceInformationMarkerStart(composer, -1253629263, "C73@3426L9:Box.kt#2w3rfo")
            ProductContent(
                viewModel,
                swipeableState,
                sizeCard,
                composer,
                8
            )
            sourceInformationMarkerEnd(composer)
            // The closing order mirrors the opens above: box content, box node, box layout, box,
            // then the branch group.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else if (item is ShoppingListContent.TotalEstimatedCost) {
            composer
                .startReplaceableGroup(-1122584920)
            TotalEstimatedCostContent(
                Modifier.fillMaxWidth(),
                item,
                composer,
                70
            )
            composer.endReplaceableGroup()
        } else if (item is ShoppingListContent.KeywordWarning) {
            composer
                .startReplaceableGroup(-1122584643)
            KeywordWarningTransfer(
                Modifier.fillMaxWidth(),
                item,
                composer,
                70
            )
            composer.endReplaceableGroup()
        } else {
            // Any other item type emits an empty group and renders nothing.
            composer
                .startReplaceableGroup(-1122584414)
            composer.endReplaceableGroup()
        }
        // Closes the trace section opened at the start of invoke.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
