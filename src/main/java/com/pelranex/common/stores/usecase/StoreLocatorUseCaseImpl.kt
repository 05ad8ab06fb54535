/*
 * Turns repository store data into the store locator's screen models. getStores reacts to the
 * user, the map position and the distance origin. It refetches stores only when the map center
 * crosses a ten-degree band or the distance origin changes, and it splits out the user's favorite.
 * It then re-sorts the other stores by distance to the map center each time the map settles.
 * getDetails combines the chosen store with the user, locale and offered-service flows and maps
 * the fetched details into a view model with formatted schedules and services. The Store and
 * StoreDetails extension helpers do the text formatting with the injected translator, date
 * formatter and time provider.
 */
package com.pelranex.common.stores.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.authentication.OvertureAuthenticationState
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.extensions.flatMapLatestData
import com.pelranex.common.extensions.round
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.formatter.NumberFormatterFactory
import com.pelranex.common.helper.LocationHelper
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.http.overture.model.OvertureOfferedServiceGroup
import com.pelranex.common.http.overture.model.Store
import com.pelranex.common.http.overture.model.StoreDetails
import com.pelranex.common.http.overture.model.StoreDetailsOpeningHour
import com.pelranex.common.http.overture.model.StoreDetailsOpeningHourExceptionWithDates
import com.pelranex.common.http.overture.model.StoreDetailsSchedule
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Locale
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.TimeProviderTz
import com.pelranex.common.stores.StoreRepository
import com.pelranex.common.stores.model.MapCoordinates
import com.pelranex.common.user.User
import com.pelranex.common.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Factory
import kotlin.math.round

/**
 * Upper bound on the non-favorite stores kept after sorting by distance to the map center; the
 * favorite store is held outside this count.
 */
private const val numberOfStoresToShow = 50

/**
 * Koin builds a new instance for each injection. The user, locale and offered-service flows are
 * created once per instance in the field initializers: getDetails reads all three, and getStores
 * reads only the user flow.
 */
@Factory
class StoreLocatorUseCaseImpl(
    private val storeRepository: StoreRepository,
    userRepository: UserRepository,
    private val i18N: I18N,
    localeRepository: LocaleRepository,
    private val dateFormatter: DateFormatter,
    private val timeProviderTz: TimeProviderTz,
    banner: Banner,
    numberFormatterFactory: NumberFormatterFactory
) : StoreLocatorUseCase {

    // The favorite store and the authentication state come from the user
    private val userFlow = userRepository.user().asFlow()

    // User locale changes affect the way times are displayed in the stores, so we track it here too
    private val localeFlow = localeRepository.currentLocale().asFlow()

    // Only the IGA banner fetches offered services
    private val offeredServicesFlow = when (banner) {
        Banner.IGA -> storeRepository.offeredServices().filterValue()
        Banner.THRIFTY_FOODS -> flowOf(emptyList())
    }

    /**
     * Formats distanceToUser, a distance in kilometres, with two required decimal places.
     */
    private val distanceNumberFormatter = numberFormatterFactory.create(requiredDecimalPlaces = 2)

    override fun getStores(
        mapCoordinates: Flow<MapCoordinates>,
        distanceCoordinates: Flow<MapCoordinates?>
    ): Flow<DataState<StoreListViewData, Throwable>> {
        // Each user emission restarts the whole pipeline, so a changed favorite re-splits the
        // list. Pending is emitted first when collection starts, and the final
        // distinctUntilChanged drops repeated equal states.
        return userFlow
            .flatMapLatest { user ->
                // Refetch only when the map coordinates, truncated to tens, or the distance coordinates change
                safeCombine(
                    mapCoordinates
                        .map { it.getRoundedToTen() }
                        .distinctUntilChanged(),
                    distanceCoordinates
                )
                    .flatMapLatest { _ ->
                        // Stores are fetched around the rounded map center
                        val roundedMapCoordinates = mapCoordinates.first().getRounded()
                        // The combined values are ignored here. mapCoordinates.first() starts a
                        // new collection and takes its first value, so the fetch center is read
                        // again at that moment.
                        storeRepository.stores(roundedMapCoordinates)
                    }
                    .flatMapLatestData { stores: List<Store> ->
                        val coordinatesForDistance = distanceCoordinates.first()

                        // The lookup across all stores runs only when the nearby result is empty
                        // and a favorite is set. If that favorite is also missing from allStores,
                        // the result has no favorite and an empty list.
                        if (stores.isEmpty() && user.favoriteStore !is FavoriteStore.NotSet) {
                            // If there are no stores nearby but the user has a favorite store,
                            // we look for it among all the stores
                            storeRepository.allStores()
                                .flatMapLatestData { stores ->
                                    val favoriteStore = stores.firstOrNull {
                                        isFavorite(it, user.favoriteStore)
                                    }?.toViewData(coordinatesForDistance)
                                    flowOf(
                                        stateDataData(
                                            StoreListViewData(
                                                favoriteStore,
                                                listOf()
                                            )
                                        )
                                    )
                                }
                        } else {
                            // The favorite store is kept apart from the other stores
                            val favoriteStore = stores.firstOrNull {
                                isFavorite(it, user.favoriteStore)
                            }?.toViewData(coordinatesForDistance)

                            // The favorite is removed from the nearby list so it is not shown
                            // twice. With no favorite set, isFavorite is false for every store and
                            // the whole list stays.
                            val storeList = stores
                                .filterNot {
                                    isFavorite(it, user.favoriteStore)
                                }
                                .map { it.toViewData(coordinatesForDistance) }

                            flowOf(stateDataData(StoreListViewData(favoriteStore, storeList)))
                        }
                    }
            }
            .flatMapLatestData { stores ->
                // Recompute the distances to the map center once the map stops moving
                mapCoordinates
                    .map { it.getRoundedToTwoDecimals() }
                    .debounce(500)
                    .distinctUntilChanged()
                    .map { coordinates ->
                        val storeListViewData = stores
                            .copy(
                                stores = stores.stores
                                    .map { it.copy(distanceToMapCenter = distanceToCoordinates(it.internalStore, coordinates)) }
                                    .sortedBy { it.distanceToMapCenter }
                                    .take(numberOfStoresToShow)
                            )
                        // Only stores.stores gets distanceToMapCenter, so the favorite's value
                        // stays null. sortedBy puts null distances first, so stores lacking
                        // latitude or longitude always survive the 50-store cut. debounce also
                        // holds the first map value for 500 ms, so a freshly fetched list appears
                        // only after that delay.
                        stateDataData(storeListViewData)
                    }
                    .distinctUntilChanged()
            }
            .onStart { emit(stateDataPending()) }
            .distinctUntilChanged()
    }

    override fun getDetails(
        store: Flow<StoreViewData>,
        distanceCoordinates: Flow<MapCoordinates>
    ): Flow<DataState<StoreDetailsViewData, Throwable>> {
        // Any emission from the four flows re-requests details by the selected store's id and
        // cancels the previous request. The mapping reads the first value of a new collection of
        // distanceCoordinates.
        return safeCombine(store, userFlow, localeFlow, offeredServicesFlow)
            .flatMapLatest { (storeSelected, user, locale, offeredServices) ->
                storeRepository.storeDetailsWithId(storeSelected.id).mapValue {
                    it.toViewData(storeSelected.internalStore, user, locale, offeredServices, distanceCoordinates.first())
                }
            }
    }

    override suspend fun setAsFavorite(store: StoreViewData) {
        // Saves by the store's number field, whereas isFavorite compares ids.
        storeRepository.setFavoriteStore(store.internalStore.number)
    }

    internal fun Store.toViewData(
        coordinatesForDistance: MapCoordinates?
    ): StoreViewData {
        // A missing latitude or longitude becomes 0.0 in coordinates, yet distanceToUser stays
        // null because distanceToCoordinates checks the raw store values. distanceToMapCenter is
        // left unset here; only getStores fills it in.
        return StoreViewData(
            id = id,
            name = getSanitizedName(),
            addressLine1 = addressLine1 ?: "",
            addressLine2 = getPostalCodeAndProvince(),
            distanceToUser = distanceToCoordinates(this, coordinatesForDistance)?.let { distanceNumberFormatter.formatNumberDecimal(it) },
            deliveryType = getDeliveryType(),
            coordinates = MapCoordinates(latitude = latitude ?: 0.0, longitude = longitude ?: 0.0),
            internalStore = this
        )
    }

    private fun Store.getSanitizedName(): String {
        // Keeps the trimmed text after the first dash: "Banner - Downtown" gives "Downtown" and
        // "A-B-C" gives "B-C". A name without a dash is kept whole, and a null name becomes empty.
        return name?.substringAfter("-")?.trim() ?: ""
    }

    /**
     * Null parts are skipped. For example, no postal code, city "Laval" and region "CA-ON" give
     * "Laval, ON", and all three null give an empty string.
     */
    private fun Store.getPostalCodeAndProvince() =
        listOfNotNull(
            postalCode,
            city,
            getProvince()
        ).joinToString(separator = ", ")

    private fun Store.getProvince(): String? {
        // Only the "CA-" prefix is stripped. QC and NB are replaced by translated names, and any
        // other code, such as ON, is returned as is.
        return region
            ?.removePrefix("CA-")
            ?.let { region ->
                when (region) {
                    "QC" -> i18N.get(KWordTranslation.PROVINCE_NAME_QC)
                    "NB" -> i18N.get(KWordTranslation.PROVINCE_NAME_NB)
                    else -> region
                }
            }
    }

    private fun Store.getDeliveryType(): StoreDeliveryType = when {
        // The Voila flag wins over store delivery when both are set.
        isServedByVoila -> StoreDeliveryType.VOILA
        supportDelivery -> StoreDeliveryType.STORE
        else -> StoreDeliveryType.NO_DELIVERY
    }

    /**
     * Matches on id only; a NotSet favorite matches no store.
     */
    internal fun isFavorite(store: Store, favoriteStore: FavoriteStore): Boolean = when (favoriteStore) {
        is FavoriteStore.Value -> favoriteStore.storeDetails.id == store.id
        FavoriteStore.NotSet -> false
    }

    /**
     * The summary's distanceToUser uses the coordinates argument, which is the distance origin,
     * not the map center. The email comes from a translation lookup, not from StoreDetails, and is
     * null when blank. Opening times keep the store, delivery, pickup order and omit absent
     * schedules. specialType is set only when the offered-service ids contain 23.
     */
    internal fun StoreDetails.toViewData(
        store: Store,
        user: User,
        locale: Locale,
        offeredServices: List<OvertureOfferedServiceGroup>,
        coordinates: MapCoordinates
    ): StoreDetailsViewData =
        StoreDetailsViewData(
            summary = store.toViewData(coordinates),
            canBeFavorite = store.isOnlineCommerceEnabled,
            isFavorite = isFavorite(store, user.favoriteStore),
            specialType = StoreSpecialType.RACHELLE_BERY.takeIf { isRachelleBerry() },
            phoneNumber = PhoneNumberUtils.formatPhoneNumber(phoneNumber),
            email = i18N.get(KWordTranslation.STORE_EMAIL).takeIf { it.isNotBlank() },
            isVoila = store.canNavigateToVoila(user.authenticationState),
            openingTimes = listOfNotNull(
                storeSchedule?.buildViewData(OpeningTimeType.STORE, locale),
                deliverySchedule?.buildViewData(OpeningTimeType.DELIVERY, locale),
                pickUpSchedule?.buildViewData(OpeningTimeType.PICKUP, locale)
            ),
            offeredServices = buildOfferedServices(offeredServices)
        )

    /**
     * Both conditions must hold, so a Voila-served store seen by a user who is not logged in gets
     * isVoila false.
     */
    private fun Store.canNavigateToVoila(authenticationState: OvertureAuthenticationState): Boolean =
        isServedByVoila && authenticationState == OvertureAuthenticationState.LOGGED_IN

    private fun StoreDetailsSchedule.buildViewData(openingTimeType: OpeningTimeType, locale: Locale): OpeningTimeViewData {
        // Weekly hours come first in their source order, followed by exceptions. Each exception's
        // dates are parsed before mustBeDisplayed filters it, and an absent date reaches that
        // filter as null.
        val openingHoursOfWeek = openingHours.map { it.toOpeningTime(i18N, openingTimeType, locale) }
        val openingAdditionalHours = openingHourExceptions
            .map {
                StoreDetailsOpeningHourExceptionWithDates(
                    name = it.name,
                    startDate = it.startDate?.let { date -> dateFormatter.parse(date) },
                    endDate = it.endDate?.let { date -> dateFormatter.parse(date) },
                    isClosed = it.isClosed,
                    isRecurrent = it.isRecurrent,
                    openingTime = it.openingTime
                )
            }
            .filter { with(StoreDateUtils) { it.mustBeDisplayed(timeProviderTz) } }
            .map { it.toOpeningTime(i18N, openingTimeType, locale) }
        return OpeningTimeViewData(
            type = openingTimeType,
            items = openingHoursOfWeek + openingAdditionalHours
        )
    }

    /**
     * The day label is translated from the day field, and weekly rows are never marked as
     * exceptions.
     */
    private fun StoreDetailsOpeningHour.toOpeningTime(i18N: I18N, openingTimeType: OpeningTimeType, locale: Locale): OpeningTime {
        return OpeningTime(
            day = StoreDateUtils.getLocalizedDay(day, i18N),
            hours = buildOpeningHours(i18N, openingTimeType, locale),
            isToday = with(StoreDateUtils) { isToday(timeProviderTz) },
            isException = false
        )
    }

    private fun StoreDetailsOpeningHourExceptionWithDates.toOpeningTime(
        i18N: I18N,
        openingTimeType: OpeningTimeType,
        locale: Locale
    ): OpeningTime {
        // The day label here is a date range built from the parsed dates, and every row built here
        // has isException true.
        return OpeningTime(
            day = with(StoreDateUtils) { buildDateRange(dateFormatter) },
            hours = buildOpeningHours(i18N, openingTimeType, locale),
            isToday = with(StoreDateUtils) { isToday(timeProviderTz) },
            isException = true
        )
    }

    private fun StoreDetailsOpeningHour.buildOpeningHours(i18N: I18N, openingTimeType: OpeningTimeType, locale: Locale): String {
        // The all-day flag takes precedence over the closed flag. A closed day with no times reads
        // as closed for the store schedule but as not available for delivery and pickup. A closed
        // day that still lists times falls to the last branch and shows those times.
        return when {
            isOpenedAllDay -> i18N.get(KWordTranslation.STORE_DETAIL_OPEN_24HRS)
            isClosed && openingTimes.isEmpty() -> {
                when (openingTimeType) {
                    OpeningTimeType.STORE -> i18N.get(KWordTranslation.STORE_DETAIL_SCHEDULE_CLOSED)
                    else -> i18N.get(KWordTranslation.STORE_DETAIL_SCHEDULE_NOT_AVAILABLE)
                }
            }
            else -> {
                // Each time range goes on its own line, so two ranges give two lines. An open day
                // with no ranges gives an empty string.
                openingTimes.joinToString(separator = "\n") {
                    StoreDateUtils.buildTimeRange(it.beginningTime, it.endingTime, locale, dateFormatter, timeProviderTz)
                }
            }
        }
    }

    private fun StoreDetailsOpeningHourExceptionWithDates.buildOpeningHours(
        i18N: I18N,
        openingTimeType: OpeningTimeType,
        locale: Locale
    ): String {
        // Unlike weekly hours, an exception has no all-day case and shows a single range. A null
        // openingTime passes null begin and end times to buildTimeRange.
        return when {
            isClosed -> {
                when (openingTimeType) {
                    OpeningTimeType.STORE -> i18N.get(KWordTranslation.STORE_DETAIL_SCHEDULE_CLOSED)
                    else -> i18N.get(KWordTranslation.STORE_DETAIL_SCHEDULE_NOT_AVAILABLE)
                }
            }
            else -> {
                StoreDateUtils.buildTimeRange(
                    openingTime?.beginningTime,
                    openingTime?.endingTime,
                    locale,
                    dateFormatter,
                    timeProviderTz
                )
            }
        }
    }

    private fun StoreDetails.getOfferedServiceIds() =
        propertyBag?.offeredServices?.split("|")?.mapNotNull { it.toIntOrNull() } ?: emptyList()

    private fun StoreDetails.buildOfferedServices(
        offeredServiceGroups: List<OvertureOfferedServiceGroup>
    ): List<OfferedServiceViewData> {
        // Group order is kept, and groups with no matching service are dropped. Matching groups
        // keep only their matching services; for example, ids [3] and a group with services 3 and
        // 5 list only service 3's name. Null names become empty strings.
        return offeredServiceGroups
            .filter { group -> group.services.any { getOfferedServiceIds().contains(it.id) } }
            .map {
                OfferedServiceViewData(
                    category = it.name.orEmpty(),
                    services = it.services.filter { service -> getOfferedServiceIds().contains(service.id) }.map { it.name.orEmpty() }
                )
            }
    }

    private fun StoreDetails.isRachelleBerry(): Boolean {
        // Reads ids from the property bag, not from the offered-service groups.
        return getOfferedServiceIds().contains(23)
    }

    /**
     * Returns null when the origin or either store coordinate is missing; otherwise returns the
     * distance in kilometres from the origin to the store.
     */
    internal fun distanceToCoordinates(store: Store, coordinates: MapCoordinates?): Double? = when {
        coordinates == null -> null
        store.latitude == null -> null
        store.longitude == null -> null
        else -> {
            LocationHelper.distanceBetweenInKm(
                coordinates,
                MapCoordinates(
                    latitude = store.latitude,
                    longitude = store.longitude
                )
            )
        }
    }

    /**
     * Truncates the coordinates to a multiple of ten degrees.
     */
    internal fun MapCoordinates.getRoundedToTen(): MapCoordinates {
        // Converting to Int drops the fraction toward zero, so 45.9 gives 40.0 and -73.6 gives
        // -70.0. The whole range between -10 and 10, exclusive, maps to 0.0, so that band is twice
        // as wide as the others.
        return MapCoordinates(
            latitude = ((latitude / 10).toInt() * 10).toDouble(),
            longitude = ((longitude / 10).toInt() * 10).toDouble()
        )
    }

    internal fun MapCoordinates.getRoundedToTwoDecimals(): MapCoordinates {
        // getStores uses this so that map moves which leave the two-decimal value unchanged do not
        // recompute distances.
        return MapCoordinates(
            latitude = latitude.round(decimals = 2),
            longitude = longitude.round(decimals = 2)
        )
    }

    internal fun MapCoordinates.getRounded(): MapCoordinates {
        // kotlin.math.round goes to the nearest whole degree and sends halves to the even number,
        // so 44.5 becomes 44.0 and 45.5 becomes 46.0.
        return MapCoordinates(
            latitude = round(latitude),
            longitude = round(longitude)
        )
    }
}
