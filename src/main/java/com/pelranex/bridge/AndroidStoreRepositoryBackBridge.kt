/*
 * Exposes the store repository of the current service locator as SCRATCH observables and promises,
 * and converts the HTTP store and service models into the core model types through their builders.
 * Each read method takes the stream of published service locators and uses switchMap to follow the
 * newest locator's repository stream. It then maps each emitted value with the toCore extension
 * functions at the bottom of the file. setFavoriteStore instead waits for the first published
 * locator and runs the update in a coroutine.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.common.extensions.launchAsPromise
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.extensions.toObservable
import com.pelranex.extensions.toStateDataObservable
import com.pelranex.model.OfferedServiceGroup
import com.pelranex.model.overture.StoreDetailOverture
import com.pelranex.model.overture.StoreDetailOvertureContainer
import com.pelranex.model.overture.StoreDetailOvertureContainerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactive.asPublisher
import com.pelranex.common.http.overture.model.OvertureOfferedService
import com.pelranex.common.http.overture.model.OvertureOfferedServiceGroup
import com.pelranex.common.http.overture.model.StoreDetails
import com.pelranex.common.http.overture.model.StoreDetailsFulfillmentLocation
import com.pelranex.common.http.overture.model.StoreDetailsOpeningHour
import com.pelranex.common.http.overture.model.StoreDetailsOpeningHourException
import com.pelranex.common.http.overture.model.StoreDetailsOpeningTime
import com.pelranex.common.http.overture.model.StoreDetailsPropertyBag
import com.pelranex.common.http.overture.model.StoreDetailsSchedule
import com.pelranex.model.OfferedService
import com.pelranex.model.OfferedServiceGroupImpl
import com.pelranex.model.OfferedServiceImpl
import com.pelranex.model.overture.StoreDetailOvertureImpl

class AndroidStoreRepositoryBackBridge: StoreRepositoryBackBridge {
    /**
     * Every setFavoriteStore call launches its work in this one scope, so the repository update
     * runs on the main dispatcher.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun getFavoriteStore(): SCRATCHObservable<StoreDetailOvertureContainer> {
        // When a new locator is published, switchMap drops the old repository's favorite-store
        // stream and subscribes to the new one. As a result, only the latest locator's values
        // reach subscribers.
        return ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap { it.storeRepository.favoriteStore().asPublisher() }
            .filterValue()
            .filter { it is FavoriteStore.Value }
            .map { it as FavoriteStore.Value }
            .map {
                // Each favorite value is wrapped with its converted details and default flag. The
                // cast widens the built object to the interface type that the returned observable
                // declares.
                StoreDetailOvertureContainerImpl.builder()
                    .storeDetail(it.storeDetails.toCore())
                    .isDefaultStore(it.isDefaultStore)
                    .build() as StoreDetailOvertureContainer
            }.toObservable()
    }

    /**
     * Resolves to true if the repository accepts the store number and to false if it throws.
     */
    override fun setFavoriteStore(storeNumber: String): SCRATCHPromise<Boolean> {
        // first() takes only the locator that is published first, so a locator published later
        // does not affect a call that is already under way.
        return Promise.from(ServiceLocatorHolder.serviceLocatorPublisher.first())
            .onSuccessReturn{
                // The coroutine's Boolean result becomes the value of the promise that is
                // returned, chained after the locator promise resolves.
                coroutineScope.launchAsPromise {
                    // Any Exception thrown by the update is turned into false rather than a
                    // rejected promise. Callers therefore see a failure only as a false value.
                    try {
                        it.storeRepository.setFavoriteStore(storeNumber)
                        return@launchAsPromise true
                    } catch (e: Exception) {
                        return@launchAsPromise false
                    }
                }
            }.toSCRATCHPromise()
    }

    /**
     * mapData applies toCore to the payload of each emitted state before it is exposed as
     * SCRATCHStateData.
     */
    override fun getStoreDetailsWithNumber(storeNumber: String): SCRATCHObservable<SCRATCHStateData<StoreDetailOverture>> {
        return ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap {
                it.storeRepository.storeDetailsWithNumber(storeNumber).asPublisher()
            }.mapData { it.toCore() }.toStateDataObservable()
    }

    /**
     * This follows the same path as the lookup by number, but the repository query is keyed by the
     * store id.
     */
    override fun getStoreDetailsWithId(storeId: String): SCRATCHObservable<SCRATCHStateData<StoreDetailOverture>> {
        return ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap {
                it.storeRepository.storeDetailsWithId(storeId).asPublisher()
            }.mapData { it.toCore() }.toStateDataObservable()
    }

    override fun getOfferedServices(): SCRATCHObservable<SCRATCHStateData<List<OfferedServiceGroup>>> {
        return ServiceLocatorHolder.serviceLocatorPublisher
            .switchMap {
                it.storeRepository.offeredServices().asPublisher()
            }.mapData {
                // Every service group is converted together with its own list of services, and the
                // order of the list is kept.
                it.map { offeredService ->
                    offeredService.toCore()
                }
            }.toStateDataObservable()
    }
}

/**
 * The one fulfillmentLocation source feeds both the fulfillmentLocation and the location fields
 * through two separate mappers. Any nested object that is null stays null in the result.
 */
fun StoreDetails.toCore(): StoreDetailOverture =
    StoreDetailOvertureImpl.builder()
        .displayName(displayName?.toCoreType())
        .phoneNumber(phoneNumber)
        .email(email)
        .storeSchedule(storeSchedule?.toCore())
        .deliverySchedule(deliverySchedule?.toCore())
        .pickUpSchedule(pickUpSchedule?.toCore())
        .fulfillmentLocation(fulfillmentLocation?.toCoreFulfillmentLocation())
        .location(fulfillmentLocation?.toCoreLocation())
        .propertyBag(propertyBag?.toCore())
        .scopeId(scopeId)
        .id(id)
        .name(name)
        .number(number)
        .build()


/**
 * minimumOrderAmount is stored as rawMinimumOrderAmount, and isServedByVoila is stored as
 * internalIsServedByVoila. offeredServices, clientNumber and lockerType are passed through
 * unchanged.
 */
fun StoreDetailsPropertyBag.toCore(): StoreDetailOverture.PropertyBag {
    return StoreDetailOvertureImpl.PropertyBagImpl.builder()
        .keyPersonnels(keyPersonnels?.toCoreType())
        .offeredServices(offeredServices)
        .clientNumber(clientNumber)
        .lockerType(lockerType)
        .acceptedPaymentMethods(acceptedPaymentMethods?.toCoreType())
        .rawMinimumOrderAmount(minimumOrderAmount?.toCoreType())
        .internalIsServedByVoila(isServedByVoila?.toCoreType())
        .build()
}

fun StoreDetailsFulfillmentLocation.toCoreFulfillmentLocation(): StoreDetailOverture.FulfillmentLocation =
    StoreDetailOvertureImpl.FulfillmentLocationImpl.builder()
        .supportDelivery(supportDelivery)
        .timeZone(timeZone)
        .build()

/**
 * Addresses are read without a null check here and converted one by one. An empty list gives an
 * empty list.
 */
fun StoreDetailsFulfillmentLocation.toCoreLocation(): StoreDetailOverture.Location =
    StoreDetailOvertureImpl.LocationImpl.builder()
        .addresses(addresses.map { it.toCoreType() })
        .build()

/**
 * Both lists are converted element by element with their order kept. For example, seven opening
 * hours and two exceptions give seven and two core entries.
 */
fun StoreDetailsSchedule.toCore(): StoreDetailOverture.StoreSchedule =
    StoreDetailOvertureImpl.StoreScheduleImpl.builder()
        .openingHours(openingHours.map { it.toCore() })
        .openingHourExceptions(openingHourExceptions.map { it.toCore() })
        .build()

fun StoreDetailsOpeningHour.toCore(): StoreDetailOverture.OpeningHour =
    StoreDetailOvertureImpl.OpeningHourImpl.builder()
        .day(day)
        .isClosed(isClosed)
        .isOpenedAllDay(isOpenedAllDay)
        .openingTimes(openingTimes.map { it.toCore() })
        .build()

/**
 * The single optional openingTime stays null when it is missing. Every other field is copied as it
 * is.
 */
fun StoreDetailsOpeningHourException.toCore(): StoreDetailOverture.OpeningHourException =
    StoreDetailOvertureImpl.OpeningHourExceptionImpl.builder()
        .name(name)
        .startDate(startDate)
        .endDate(endDate)
        .isClosed(isClosed)
        .isRecurrent(isRecurrent)
        .openingTime(openingTime?.toCore())
        .build()

/**
 * The source's beginningTime is passed to the builder's beginingTime setter.
 */
fun StoreDetailsOpeningTime.toCore(): StoreDetailOverture.OpeningTime =
    StoreDetailOvertureImpl.OpeningTimeImpl.builder()
        .beginingTime(beginningTime)
        .endingTime(endingTime)
        .build()


fun OvertureOfferedServiceGroup.toCore(): OfferedServiceGroup =
    OfferedServiceGroupImpl.builder()
        .name(name)
        .services(services.map { it.toCore() })
        .build()

/**
 * Only the id and name are carried over into the core service.
 */
fun OvertureOfferedService.toCore(): OfferedService =
    OfferedServiceImpl.builder()
        .id(id)
        .name(name)
        .build()
