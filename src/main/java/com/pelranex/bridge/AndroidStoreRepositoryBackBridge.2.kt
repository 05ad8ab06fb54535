package com.pelranex.bridge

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
import com.pelranex.model.OfferedServiceGroup
import com.pelranex.model.OfferedServiceGroupImpl
import com.pelranex.model.OfferedServiceImpl
import com.pelranex.model.overture.StoreDetailOverture
import com.pelranex.model.overture.StoreDetailOvertureImpl

/**
 * Maps the network store payload to the core model. Nullable sub-objects stay null instead of
 * becoming empty values, and both fulfillmentLocation and location come from the same
 * fulfillmentLocation field.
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
 * offeredServices is passed through without conversion, unlike the other bag fields, which go
 * through toCoreType().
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
        .build() as StoreDetailOverture.PropertyBag
}

/**
 * Keeps only delivery support and time zone. Addresses are mapped separately by toCoreLocation.
 */
fun StoreDetailsFulfillmentLocation.toCoreFulfillmentLocation(): StoreDetailOverture.FulfillmentLocation =
    StoreDetailOvertureImpl.FulfillmentLocationImpl.builder()
        .supportDelivery(supportDelivery)
        .timeZone(timeZone)
        .build()

/**
 * Every address is converted, order is kept, and an empty list stays empty.
 */
fun StoreDetailsFulfillmentLocation.toCoreLocation(): StoreDetailOverture.Location =
    StoreDetailOvertureImpl.LocationImpl.builder()
        .addresses(addresses.map { it.toCoreType() })
        .build()

/**
 * Both lists map element by element in their original order, so day ordering from the payload is
 * preserved.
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
 * Copies both times unchanged. The builder's beginingTime spelling differs from the source field
 * beginningTime.
 */
fun StoreDetailsOpeningTime.toCore(): StoreDetailOverture.OpeningTime =
    StoreDetailOvertureImpl.OpeningTimeImpl.builder()
        .beginingTime(beginningTime)
        .endingTime(endingTime)
        .build()


/**
 * Each nested service is converted one to one, keeping order and duplicates.
 */
fun OvertureOfferedServiceGroup.toCore(): OfferedServiceGroup =
    OfferedServiceGroupImpl.builder()
        .name(name)
        .services(services.map { it.toCore() })
        .build()

fun OvertureOfferedService.toCore(): OfferedService =
    OfferedServiceImpl.builder()
        .id(id)
        .name(name)
        .build()
