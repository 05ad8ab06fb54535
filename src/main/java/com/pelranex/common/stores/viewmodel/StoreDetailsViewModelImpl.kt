/*
 * Turns a stream of loading, error and loaded store-detail states into the list of row models
 * shown on a store details screen. The incoming states are combined with a local flag that is true
 * while a favorite request runs, and each combined value rebuilds the whole row list, which is
 * then delivered on the UI dispatch queue. Loaded data is assembled by a chain of small builders
 * in a fixed row order, with list item styles chosen so the first row is FIRST and the last is
 * LAST. The constructor callbacks are called from the button actions and back handling, and screen
 * state changes are written to the inherited state.
 */
package com.pelranex.common.stores.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithText
import com.dralanor.trikot.viewmodels.declarative.viewmodel.buttonWithTextImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.list
import com.pelranex.common.extensions.emptySpaces
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.shared.ListItemStyle
import com.pelranex.common.stores.usecase.OpeningTime
import com.pelranex.common.stores.usecase.OpeningTimeType
import com.pelranex.common.stores.usecase.OpeningTimeViewData
import com.pelranex.common.stores.usecase.StoreDetailsViewData
import com.pelranex.common.stores.usecase.StoreSpecialType
import com.pelranex.common.viewmodels.common.content.TintedTextLoadingImagePairContent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.reactivestreams.Publisher

/**
 * Starts in the HIDDEN content state. Every user action is sent out through the constructor
 * callbacks, and the only one it waits on is onFavorite, which is a suspend function.
 */
class StoreDetailsViewModelImpl(
    content: Publisher<DataState<StoreDetailsViewData, Throwable>>,
    uiThreadDispatchQueue: TrikotDispatchQueue,
    private val i18N: I18N,
    cancellableManager: CancellableManager,
    private val onClose: () -> Unit,
    private val onCallStore: (StoreDetailsViewData) -> Unit,
    private val onFavorite: suspend (StoreDetailsViewData) -> Unit,
    private val onDirections: (StoreDetailsViewData) -> Unit,
    private val onVoila: () -> Unit,
    private val onEmailStore: (String) -> Unit
) : BaseStoreDetailsViewModelImpl(
    StoreLocatorContentState.HIDDEN,
    cancellableManager
), StoreDetailsViewModel {

    /**
     * Favorite requests run on the main dispatcher, so the loading flag is always written from
     * that thread.
     */
    private val mainCoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Seeded with false so the combined stream has a favorite value to pair with the first data
     * state, and the favorite row starts without a spinner.
     */
    private val favoriteButtonLoading: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    /**
     * A new value from either source maps the latest pair to a complete list. Toggling the
     * favorite flag rebuilds every row, not just the favorite one.
     */
    override val content: VMDListViewModel<StoreDetailsContent> = list(
        content
            .safeCombine(favoriteButtonLoading)
            .map { (data, favoriteLoading) ->
                when (data) {
                    is DataState.Data -> buildData(data.value, favoriteLoading)
                    is DataState.Pending -> buildPending()
                    is DataState.Error -> buildError()
                }
            }
            .observeOn(uiThreadDispatchQueue)
    )

    /**
     * The loading flag wraps the suspend call on the main scope. Each change re-runs the combined
     * stream, so the favorite row re-renders with a spinner and then without it. If onFavorite
     * throws, the error is dropped and the flag is still reset.
     */
    private fun setAsFavorite(storeDetailsViewData: StoreDetailsViewData) {
        mainCoroutineScope.launch {
            favoriteButtonLoading.value = true
            try {
                onFavorite(storeDetailsViewData)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the generic Exception catch below does not swallow
                // coroutine cancellation; the finally block still clears the flag.
                throw e
            } catch (e: Exception) {
                // The button is enabled again so the request can be retried.
            } finally {
                favoriteButtonLoading.value = false
            }
        }
    }

    /**
     * Six skeleton rows with isLoading set, using blank strings whose lengths roughly match the
     * real text, so the layout keeps its shape before data arrives. Their identifiers differ from
     * the loaded rows' identifiers. The close button is real, so the screen can be dismissed while
     * loading.
     */
    private fun buildPending(): List<StoreDetailsContent> =
        listOf(
            StoreDetailsContent.Header(
                identifier = "Loading1",
                isLoading = true,
                listItemStyle = ListItemStyle.FIRST,
                name = 20.emptySpaces(),
                distance = 6.emptySpaces(),
                closeButton = buttonWithImage(CommonImageResource.CLOSE_X_ICON, onClose)
            ),
            StoreDetailsContent.Favorite(
                identifier = "Loading2",
                isLoading = true,
                listItemStyle = ListItemStyle.MIDDLE,
                button = VMDButtonViewModelImpl(
                    cancellableManager = cancellableManager,
                    content = TintedTextLoadingImagePairContent(
                        loading = false,
                        text = 20.emptySpaces(),
                        image = CommonImageResource.STORE_DETAILS_FAVORITE,
                        imageTinted = false
                    )
                )
            ),

            StoreDetailsContent.Buttons(
                identifier = "Loading3",
                isLoading = true,
                listItemStyle = ListItemStyle.MIDDLE,
                callButton = buttonWithText(20.emptySpaces())
            ),
            StoreDetailsContent.Directions(
                identifier = "Loading4",
                isLoading = true,
                listItemStyle = ListItemStyle.MIDDLE,
                addressIcon = VMDImageDescriptor.Local(CommonImageResource.MORE_SECTION_STORE_LOCATOR),
                addressLine1 = 40.emptySpaces(),
                addressLine2 = 30.emptySpaces(),
                openingTimeIcon = VMDImageDescriptor.Local(CommonImageResource.CLOCK),
                openingTimeText = 35.emptySpaces(),
                actionBlock = {}
            ),
            StoreDetailsContent.SectionHeader(
                identifier = "Loading5",
                isLoading = true,
                listItemStyle = ListItemStyle.MIDDLE,
                title = 10.emptySpaces()
            ),
            StoreDetailsContent.Hours(
                identifier = "Loading6",
                isLoading = true,
                listItemStyle = ListItemStyle.LAST,
                content = List(7) { StoreDetailsContent.Hours.HourRow(10.emptySpaces(), 30.emptySpaces(), StoreDetailsContent.Hours.RowStyle.NORMAL) }
            )
        )

    /**
     * One row styled SINGLE, since it is both the first and the last item of the list.
     */
    private fun buildError(): List<StoreDetailsContent> =
        listOf(
            StoreDetailsContent.Error(
                identifier = "Error",
                listItemStyle = ListItemStyle.SINGLE,
                message = i18N.get(KWordTranslation.FETCH_STORE_ERROR)
            )
        )

    /**
     * Row order is header, optional favorite, buttons, directions, then a header and hours block
     * for each opening time group, then services. Only the header is FIRST, and exactly one
     * trailing row gets LAST.
     */
    private fun buildData(storeDetails: StoreDetailsViewData, favoriteLoading: Boolean): List<StoreDetailsContent> =
        buildList {
            add(buildHeader(storeDetails))
            // Stores that cannot be favorited have no favorite row, and the buttons row follows
            // the header directly.
            if (storeDetails.canBeFavorite) {
                add(buildFavorite(storeDetails, favoriteLoading))
            }
            add(buildButtons(storeDetails))
            add(buildDirections(storeDetails))

            storeDetails.openingTimes.forEachIndexed { openingTimeIndex, openingTime ->
                add(buildOpeningTimeSectionHeader(openingTime))
                // Example: with two opening time groups and no services, the group at index 1 is
                // the lastIndex, so its hours block is LAST. With any services, every hours block
                // stays MIDDLE and the services block closes the list.
                val openingTimeStyle = if (openingTimeIndex == storeDetails.openingTimes.lastIndex && storeDetails.offeredServices.isEmpty())
                    ListItemStyle.LAST
                else
                    ListItemStyle.MIDDLE

                add(buildContent(openingTime, openingTimeStyle))
            }
            // The same isEmpty test used for the hours style, so the LAST style never lands on two
            // rows or on none.
            if (storeDetails.offeredServices.isNotEmpty()) {
                add(buildServicesSectionHeader())
                add(buildServicesContent(storeDetails))
            }
        }

    /**
     * The distance is null when the user's distance is unknown. Otherwise it is put into the
     * translated template by replacing "%s", so "1.2" in "%s km" gives "1.2 km".
     */
    private fun buildHeader(storeDetails: StoreDetailsViewData) =
        StoreDetailsContent.Header(
            identifier = "Header",
            listItemStyle = ListItemStyle.FIRST,
            name = storeDetails.summary.name,
            distance = storeDetails.summary.distanceToUser?.let { i18N.get(KWordTranslation.STORE_DISTANCE_KM).replace("%s", it) },
            icon = storeDetails.summary.deliveryType.asImageDescriptor,
            extraInfo = when (storeDetails.specialType) {
                // Only this special type adds an extra text and image pair to the header; every
                // other type leaves extraInfo null.
                StoreSpecialType.RACHELLE_BERY -> VMDTextImagePairContent(
                    text = i18N.get(KWordTranslation.STORE_DETAIL_RACHELLE_BERY),
                    image = CommonImageResource.RACHELLE_BERRY
                )

                else -> null
            },
            closeButton = buttonWithImage(CommonImageResource.CLOSE_X_ICON, onClose)
        )

    /**
     * A fresh button view model is built on every rebuild, and its action captures the
     * storeDetails of that emission.
     */
    private fun buildFavorite(storeDetails: StoreDetailsViewData, favoriteLoading: Boolean) =
        StoreDetailsContent.Favorite(
            identifier = "Favorite",
            listItemStyle = ListItemStyle.MIDDLE,
            button = VMDButtonViewModelImpl(
                cancellableManager = cancellableManager,
                content = TintedTextLoadingImagePairContent(
                    text = if (storeDetails.isFavorite) i18N.get(KWordTranslation.STORE_DETAILS_IS_FAVORITE) else i18N.get(KWordTranslation.STORE_DETAILS_SET_FAVORITE),
                    image = CommonImageResource.STORE_DETAILS_FAVORITE,
                    imageTinted = storeDetails.isFavorite,
                    loading = favoriteLoading
                )
            ).apply {
                // Disabled while a request is pending, which blocks repeated taps, and also once
                // the store is a favorite, so this row offers no way to unfavorite.
                isEnabled = !favoriteLoading && !storeDetails.isFavorite
                action = { setAsFavorite(storeDetails) }
            }
        )

    /**
     * The voila button is always constructed, then dropped by takeIf when the store is not a voila
     * store. The call and email buttons exist only when a phone number or an email is present.
     */
    private fun buildButtons(storeDetails: StoreDetailsViewData) =
        StoreDetailsContent.Buttons(
            identifier = "Buttons",
            listItemStyle = ListItemStyle.MIDDLE,
            callButton = storeDetails.phoneNumber
                ?.let {
                    // The phone number is appended after a bullet and the whole title is
                    // uppercased, so "Call" and "555-0100" give "CALL • 555-0100".
                    val title = "${i18N.get(KWordTranslation.STORE_DETAIL_CALL_BUTTON_TITLE)} • $it".uppercase()
                    buttonWithText(
                        title,
                        action = { onCallStore(storeDetails) }
                    )
                },
            voilaButton = buttonWithTextImage(
                text = i18N.get(KWordTranslation.VOILA_SHOP_BUTTON_TITLE).uppercase(),
                iconResource = CommonImageResource.VOILA_BUTTON_LOGO,
                action = { onVoila() }
            ).takeIf { storeDetails.isVoila },
            emailButton = storeDetails.email?.let {
                // The email action passes only the address string, while the call and directions
                // actions pass the whole store data.
                buttonWithText(
                    text = i18N.get(KWordTranslation.STORE_EMAIL_BUTTON).uppercase(),
                    action = { onEmailStore(it) }
                )
            }
        )

    private fun buildDirections(storeDetails: StoreDetailsViewData) =
        StoreDetailsContent.Directions(
            identifier = "Directions",
            listItemStyle = ListItemStyle.MIDDLE,
            addressIcon = VMDImageDescriptor.Local(CommonImageResource.MORE_SECTION_STORE_LOCATOR),
            addressLine1 = storeDetails.summary.addressLine1,
            addressLine2 = storeDetails.summary.addressLine2,
            openingTimeIcon = VMDImageDescriptor.Local(CommonImageResource.CLOCK),
            openingTimeText = buildTodayOpeningTime(storeDetails),
            actionBlock = {
                onDirections(storeDetails)
            }
        )

    /**
     * Reads only the first group of type STORE and, inside it, the first item flagged as today.
     * With no STORE group the result is an empty string, whatever the other group types hold.
     */
    private fun buildTodayOpeningTime(storeDetails: StoreDetailsViewData): String {
        val storeOpeningTimes = storeDetails.openingTimes.firstOrNull { it.type == OpeningTimeType.STORE }
        val todayOpeningTimes = storeOpeningTimes?.items?.firstOrNull { it.isToday }
        return storeOpeningTimes?.let { "${i18N.get(KWordTranslation.TODAY)} • ${todayOpeningTimes?.hours}" } ?: ""
    }

    /**
     * The group type is part of the identifier, so the headers of different groups stay distinct
     * in the list. The when covers all three opening time types.
     */
    private fun buildOpeningTimeSectionHeader(openingTime: OpeningTimeViewData) =
        StoreDetailsContent.SectionHeader(
            identifier = "TimesHeader-${openingTime.type}",
            listItemStyle = ListItemStyle.MIDDLE,
            title = when (openingTime.type) {
                OpeningTimeType.STORE -> i18N.get(KWordTranslation.STORE_DETAIL_OPENING_HOURS)
                OpeningTimeType.DELIVERY -> i18N.get(KWordTranslation.STORE_DETAIL_DELIVERY_HOURS)
                OpeningTimeType.PICKUP -> i18N.get(KWordTranslation.STORE_DETAIL_PICKUP_HOURS)
            }.uppercase()
        )

    /**
     * The style comes from buildData, so only the final hours block can be LAST. The rows keep the
     * order of the group's items.
     */
    private fun buildContent(openingTime: OpeningTimeViewData, openingTimeStyle: ListItemStyle) =
        StoreDetailsContent.Hours(
            identifier = "Times-${openingTime.type}",
            listItemStyle = openingTimeStyle,
            content = openingTime.items.map {
                buildHourRow(it)
            }
        )

    private fun buildHourRow(time: OpeningTime) =
        StoreDetailsContent.Hours.HourRow(
            leftText = time.day,
            rightText = time.hours,
            style = when {
                // A day that is both today and an exception shows the TODAY style, because this
                // branch is checked first.
                time.isToday -> StoreDetailsContent.Hours.RowStyle.TODAY
                time.isException -> StoreDetailsContent.Hours.RowStyle.EXCEPTION
                else -> StoreDetailsContent.Hours.RowStyle.NORMAL
            }
        )

    private fun buildServicesSectionHeader() =
        StoreDetailsContent.SectionHeader(
            identifier = "ServicesHeader",
            listItemStyle = ListItemStyle.MIDDLE,
            title = i18N.get(KWordTranslation.STORE_DETAIL_OFFERED_SERVICES_TITLE).uppercase()
        )

    /**
     * Always LAST, since buildData adds this block only as the final row.
     */
    private fun buildServicesContent(storeDetails: StoreDetailsViewData) =
        StoreDetailsContent.Services(
            identifier = "ServicesContent",
            listItemStyle = ListItemStyle.LAST,
            content = storeDetails.offeredServices.map {
                // Each offered service entry becomes one item that keeps its category and its
                // service list.
                StoreDetailsContent.Services.ServiceItem(it.category, it.services)
            }
        )

    /**
     * Stores each reported screen state in the state inherited from the base class, which starts
     * as HIDDEN.
     */
    override val onStateChanged: (StoreLocatorContentState) -> Unit = {
        state = it
    }

    /**
     * The platform back button closes the screen through the same callback as the header's close
     * button.
     */
    override val onPlatformBackPressed: () -> Unit = {
        onClose()
    }
}
