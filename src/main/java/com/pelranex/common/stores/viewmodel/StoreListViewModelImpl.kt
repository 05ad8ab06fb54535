/*
 * Turns a stream of store-list data states into the rows of a list view model, delivered on the UI
 * dispatch queue. Each Data emission rebuilds the whole list from an optional favorite section, a
 * nearby header, and either the stores or an empty message. Pending yields placeholder rows, and
 * Error yields a single message row. Tapping a store row reports it through onStoreSelected, and
 * onStateChanged stores the locator content state, which starts hidden.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.list
import com.pelranex.common.extensions.emptySpaces
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.shared.ListItemStyle
import com.pelranex.common.shared.listItemStyle
import com.pelranex.common.stores.usecase.StoreListViewData
import com.pelranex.common.stores.usecase.StoreSelected
import com.pelranex.common.stores.usecase.StoreViewData
import org.reactivestreams.Publisher
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.stores.usecase.StoreDeliveryType

/**
 * Stores as a list of sections of content , with the following structure
 * [SectionTitle]
 * [Store]
 * [Empty]
 */
class StoreListViewModelImpl(
    content: Publisher<DataState<StoreListViewData, Throwable>>,
    private val i18N: I18N,
    uiThreadDispatchQueue: TrikotDispatchQueue,
    private val onStoreSelected: (StoreSelected) -> Unit,
    cancellableManager: CancellableManager
) : BaseStoreListViewModelImpl(StoreLocatorContentState.HIDDEN, cancellableManager), StoreListViewModel {

    /**
     * Every emission replaces the entire row list; observeOn comes after map, so only delivery
     * moves to the UI queue.
     */
    override val content: VMDListViewModel<StoreListContent> = list(
        content
            .map {
                when (it) {
                    is DataState.Data -> buildData(it.value)
                    is DataState.Pending -> buildLoadingItems()
                    is DataState.Error -> buildError()
                }
            }
            .observeOn(uiThreadDispatchQueue)
    )

    /**
     * Overwrites the state held by the base class, which this class's constructor starts at
     * HIDDEN.
     */
    override val onStateChanged = { state: StoreLocatorContentState ->
        this.state = state
    }

    private fun buildData(storeListViewData: StoreListViewData): List<StoreListContent> {
        val items = mutableListOf<StoreListContent>()

        // The let block yields true only when a favorite exists, after adding its header as FIRST
        // and the favorite row as MIDDLE; a null favorite skips both and falls back to false.
        val hasFavorite = storeListViewData.favoriteStore?.let { favorite ->
            items.add(
                StoreListContent.SectionTitle(
                    identifier = "HeaderFavorite",
                    title = i18N.get(KWordTranslation.STORE_LOCATOR_HEADER_FAVORITE_STORE).uppercase(),
                    listItemStyle = ListItemStyle.FIRST
                )
            )
            items.add(
                element = favorite.toStoreListContent(
                    style = ListItemStyle.MIDDLE
                )
            )
            true
        } ?: false

        // The nearby header opens the list as FIRST when there is no favorite, and otherwise
        // continues after the favorite rows as MIDDLE.
        items.add(
            StoreListContent.SectionTitle(
                identifier = "HeaderNearby",
                title = i18N.get(KWordTranslation.STORE_LOCATOR_HEADER_OTHER_STORES).uppercase(),
                listItemStyle = if (hasFavorite) {
                    ListItemStyle.MIDDLE
                } else {
                    ListItemStyle.FIRST
                }
            )
        )

        // With no stores, the list ends in an Empty row styled LAST after the nearby header.
        if (storeListViewData.stores.isEmpty()) {
            items.add(
                StoreListContent.Empty(
                    identifier = "Empty",
                    message = i18N.get(KWordTranslation.LOCATOR_NO_STORES),
                    listItemStyle = ListItemStyle.LAST
                )
            )
        } else {
            // items.size is read before addAll runs, so every store receives the same second
            // argument: 1 with only the nearby header, or 3 when a favorite header and row come
            // before it.
            items.addAll(
                elements = storeListViewData.stores.mapIndexed { index, store ->
                    store.toStoreListContent(
                        style = storeListViewData.stores.listItemStyle(index, items.size)
                    )
                }
            )
        }

        return items
    }

    /**
     * An error replaces the list with one SINGLE row, which reuses the Empty identifier of the
     * no-stores case.
     */
    private fun buildError(): List<StoreListContent> =
        listOf(
            StoreListContent.Empty(
                identifier = "Empty",
                message = i18N.get(KWordTranslation.FETCH_STORE_ERROR),
                listItemStyle = ListItemStyle.SINGLE
            )
        )

    /**
     * Placeholder rows are flagged isLoading and carry no real text: one header followed by seven
     * store rows whose action does nothing.
     */
    private fun buildLoadingItems(): List<StoreListContent> =
        listOf(
            StoreListContent.SectionTitle(
                identifier = "loading-header",
                title = 20.emptySpaces(), // Overriding the title length for simulating loading
                isLoading = true,
                listItemStyle = ListItemStyle.FIRST
            )
        ) + listOf(7).flatMap { storeCount ->
            (0 until storeCount).map {
                StoreListContent.Store(
                    identifier = "loading-store_$it",
                    name = 20.emptySpaces(),
                    addressLine1 = 30.emptySpaces(),
                    addressLine2 = 40.emptySpaces(),
                    actionBlock = { },
                    isLoading = true,
                    listItemStyle = if (it == 4) {
                        ListItemStyle.LAST
                    } else {
                        ListItemStyle.MIDDLE
                    }
                )
            }
        }

    /**
     * Builds a tappable row from one store; the identifier is prefixed with Store- and the id, and
     * the action captures this StoreViewData and wraps it in StoreSelected.Store for
     * onStoreSelected.
     */
    private fun StoreViewData.toStoreListContent(style: ListItemStyle) =
        StoreListContent.Store(
            identifier = "Store-$id",
            name = name,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            distance = distanceToUser?.let {
                // The distance, when known, goes into the translated text by replacing the literal
                // %s, case-sensitively; with a template such as "%s km" and a distance of "2.4",
                // the result is "2.4 km".
                i18N.get(KWordTranslation.STORE_DISTANCE_KM).replace(
                    oldValue = "%s",
                    newValue = it,
                    ignoreCase = false
                )
            },
            listItemStyle = style,
            actionBlock = { onStoreSelected(StoreSelected.Store(this)) },
            icon = deliveryType.asImageDescriptor
        )
}

/**
 * Chooses the row icon by delivery type; NO_DELIVERY gives null, which leaves the Store row's icon
 * unset.
 */
val StoreDeliveryType.asImageDescriptor: VMDImageDescriptor?
    get() = when (this) {
        StoreDeliveryType.STORE -> VMDImageDescriptor.Local(CommonImageResource.STORE_DELIVERY_TRUCK)
        StoreDeliveryType.VOILA -> VMDImageDescriptor.Local(CommonImageResource.STORE_DELIVERY_TRUCK_VOILA)
        StoreDeliveryType.NO_DELIVERY -> null
    }
