/*
 * Converts store-detail JSON into StoreDetailOverture objects and back, through a tree of static
 * mappers, one per nested type: schedules, opening hours and their exceptions, opening times,
 * location, property bag and fulfillment location. Reading goes top-down: each toObject pulls its
 * keys, hands nested nodes or arrays to the matching nested mapper, then calls applyDefaults on
 * the built object before returning it. Writing mirrors this with fromObject and fromList, so a
 * key renamed on one side must be renamed on the other. Null input gives null output at every
 * level, and ListMapper runs the same path over a root-level array.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonBidirectionalMapperImpl;
import com.dralanor.scratch.core.json.SCRATCHJsonArray;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.pelranex.model.AddressMapper;
import com.pelranex.model.BooleanAttributeMapper;
import com.pelranex.model.DecimalAttributeMapper;
import com.pelranex.model.GuidListAttributeMapper;
import com.pelranex.model.LocalizableStringMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Entry point for a single store detail over HTTP; the two overrides only unwrap the root node or
 * stringify the result, leaving all field work to the static methods below.
 */
public class StoreDetailOvertureMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<StoreDetailOverture> {

    @Override
    public StoreDetailOverture mapObject(SCRATCHJsonRootNode jsonRootNode) {
        // Uses getObject, where ListMapper uses getArray, so the response root must be a JSON
        // object.
        return toObject(jsonRootNode.getObject());
    }

    @Override
    public String objectToString(StoreDetailOverture storeDetailOverture) {
        // The argument must not be null: fromObject returns null for it, and calling toString on
        // that result throws NullPointerException.
        return fromObject(storeDetailOverture).toString();
    }

    /**
     * Builds the object field by field from the node's keys. A nested node that comes back null
     * leaves its field null, because every nested toObject returns null for null input. A null
     * node gives null.
     */
    public static StoreDetailOverture toObject(SCRATCHJsonNode jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        StoreDetailOvertureImpl storeDetailOverture = new StoreDetailOvertureImpl();
        // The display name goes through the shared LocalizableStringMapper rather than one of the
        // nested mappers here.
        storeDetailOverture.setDisplayName(LocalizableStringMapper.toObject(jsonNode.getJsonNode("displayName")));
        storeDetailOverture.setPhoneNumber(jsonNode.getNullableString("phoneNumber"));
        storeDetailOverture.setEmail(jsonNode.getNullableString("email"));
        // Location and fulfillment location are both read from the same "fulfillmentLocation" node
        storeDetailOverture.setLocation(LocationMapper.toObject(jsonNode.getJsonNode("fulfillmentLocation")));
        // One StoreScheduleMapper serves all three schedule keys, so the three share a shape: an
        // openingHours array and an openingHourExceptions array.
        storeDetailOverture.setStoreSchedule(StoreScheduleMapper.toObject(jsonNode.getJsonNode("storeSchedule")));
        storeDetailOverture.setDeliverySchedule(StoreScheduleMapper.toObject(jsonNode.getJsonNode("deliverySchedule")));
        storeDetailOverture.setPickUpSchedule(StoreScheduleMapper.toObject(jsonNode.getJsonNode("pickUpSchedule")));
        // Reads the same node as the location above. The location mapper takes only its addresses
        // array and this mapper only supportDelivery and timeZone, so neither sees the other's
        // keys.
        storeDetailOverture.setFulfillmentLocation(FulfillmentLocationMapper.toObject(jsonNode.getJsonNode("fulfillmentLocation")));
        storeDetailOverture.setPropertyBag(PropertyBagMapper.toObject(jsonNode.getJsonNode("propertyBag")));
        storeDetailOverture.setScopeId(jsonNode.getNullableString("scopeId"));
        storeDetailOverture.setId(jsonNode.getNullableString("id"));
        storeDetailOverture.setName(jsonNode.getNullableString("name"));
        storeDetailOverture.setNumber(jsonNode.getNullableString("number"));

        // Called after every setter so it sees the fully populated object; moving it earlier would
        // run it on unset fields.
        storeDetailOverture.applyDefaults();

        return storeDetailOverture;
    }

    /**
     * Maps each array element in order into an unmodifiable list, so callers that need to add or
     * remove items must copy it. An empty array gives an empty list, and an element that toObject
     * turns into null stays in the list as null.
     */
    public static List<StoreDetailOverture> toList(SCRATCHJsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<StoreDetailOverture> storeDetailOverturesList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            storeDetailOverturesList.add(toObject(jsonArray.getNode(i)));
        }

        return Collections.unmodifiableList(storeDetailOverturesList);
    }

    /**
     * Convenience overload that writes into a fresh mutable node from the configured JSON factory.
     */
    public static SCRATCHJsonNode fromObject(StoreDetailOverture storeDetailOverture) {
        return fromObject(storeDetailOverture, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
    }

    /**
     * Writes every field into the given node and returns that same node, so a caller can pass a
     * node that already holds other keys. The node goes through Validate.notNull before the
     * object's own null check, so that check runs even when the object is null. A null object then
     * returns null and leaves the node untouched.
     */
    public static SCRATCHJsonNode fromObject(StoreDetailOverture storeDetailOverture, SCRATCHMutableJsonNode jsonNode) {
        Validate.notNull(jsonNode);
        if (storeDetailOverture == null) {
            return null;
        }

        jsonNode.setJsonNode("displayName", LocalizableStringMapper.fromObject(storeDetailOverture.displayName()));
        // Strings are passed on as they are, null included; whether a null becomes a JSON null or
        // is dropped is up to setString.
        jsonNode.setString("phoneNumber", storeDetailOverture.phoneNumber());
        jsonNode.setString("email", storeDetailOverture.email());
        // One shared node collects both the location and the fulfillment location, so they land
        // under the single "fulfillmentLocation" key that toObject reads them from.
        SCRATCHMutableJsonNode fulfillmentLocationNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        // Adds only "addresses" to the shared node; with a null location it returns null at once
        // and adds nothing.
        LocationMapper.fromObject(storeDetailOverture.location(), fulfillmentLocationNode);
        jsonNode.setJsonNode("storeSchedule", StoreScheduleMapper.fromObject(storeDetailOverture.storeSchedule()));
        jsonNode.setJsonNode("deliverySchedule", StoreScheduleMapper.fromObject(storeDetailOverture.deliverySchedule()));
        jsonNode.setJsonNode("pickUpSchedule", StoreScheduleMapper.fromObject(storeDetailOverture.pickUpSchedule()));
        // Adds "supportDelivery" and "timeZone" to the same node; with a null fulfillment location
        // nothing is added. For example, a location with addresses and a null fulfillment location
        // give a node that holds only "addresses".
        FulfillmentLocationMapper.fromObject(storeDetailOverture.fulfillmentLocation(), fulfillmentLocationNode);
        // The shared node is written only when at least one of the two parts exists. When both are
        // null the node would stay empty, so null is set instead of an empty object.
        jsonNode.setJsonNode("fulfillmentLocation",
                storeDetailOverture.location() == null && storeDetailOverture.fulfillmentLocation() == null ? null : fulfillmentLocationNode);
        jsonNode.setJsonNode("propertyBag", PropertyBagMapper.fromObject(storeDetailOverture.propertyBag()));
        jsonNode.setString("scopeId", storeDetailOverture.scopeId());
        jsonNode.setString("id", storeDetailOverture.id());
        jsonNode.setString("name", storeDetailOverture.name());
        jsonNode.setString("number", storeDetailOverture.number());

        return jsonNode;
    }

    /**
     * Serialises each element in list order into a new array, and an empty list gives an empty
     * array. A null element reaches addNode as the null that fromObject returns for it.
     */
    public static SCRATCHJsonArray fromList(List<StoreDetailOverture> storeDetailOverturesList) {
        if (storeDetailOverturesList == null) {
            return null;
        }

        SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
        for (StoreDetailOverture storeDetailOverture : storeDetailOverturesList) {
            jsonArray.addNode(fromObject(storeDetailOverture));
        }

        return jsonArray;
    }


    /**
     * Maps one opening-hour exception: a name, start and end date strings, isClosed and
     * isRecurrent flags, and a single openingTime object, unlike OpeningHour, which holds an array
     * of opening times.
     */
    public static class OpeningHourExceptionMapper {

        public static StoreDetailOverture.OpeningHourException toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.OpeningHourExceptionImpl storeSchedule = new StoreDetailOvertureImpl.OpeningHourExceptionImpl();
            storeSchedule.setName(jsonNode.getNullableString("name"));
            storeSchedule.setStartDate(jsonNode.getNullableString("startDate"));
            storeSchedule.setEndDate(jsonNode.getNullableString("endDate"));
            // Flags are read with getBoolean rather than a nullable getter, so the node decides
            // what a missing flag becomes. Dates stay raw strings, with no parsing here.
            storeSchedule.setIsClosed(jsonNode.getBoolean("isClosed"));
            storeSchedule.setIsRecurrent(jsonNode.getBoolean("isRecurrent"));
            storeSchedule.setOpeningTime(OpeningTimeMapper.toObject(jsonNode.getJsonNode("openingTime")));

            storeSchedule.applyDefaults();

            return storeSchedule;
        }
        /**
         * Same contract as the outer toList: order kept, unmodifiable result, null elements kept
         * as null.
         */
        public static List<StoreDetailOverture.OpeningHourException> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.OpeningHourException> fulfillments = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                fulfillments.add(toObject(jsonArray.getNode(i)));
            }

            return Collections.unmodifiableList(fulfillments);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.OpeningHourException openingHourException) {
            return fromObject(openingHourException, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Writes the exception's fields into the given node. The nested opening time is built in a
         * fresh node of its own, so a null opening time sets the "openingTime" key to null.
         */
        public static SCRATCHJsonNode fromObject(StoreDetailOverture.OpeningHourException openingHourException, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (openingHourException == null) {
                return null;
            }

            jsonNode.setString("name", openingHourException.name());
            jsonNode.setString("startDate", openingHourException.startDate());
            jsonNode.setString("endDate", openingHourException.endDate());
            jsonNode.setBoolean("isClosed", openingHourException.isClosed());
            jsonNode.setBoolean("isRecurrent", openingHourException.isRecurrent());
            jsonNode.setJsonNode("openingTime", OpeningTimeMapper.fromObject(openingHourException.openingTime()));

            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.OpeningHourException> openingHourExceptionsList) {
            if (openingHourExceptionsList == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (StoreDetailOverture.OpeningHourException openingHourException : openingHourExceptionsList) {
                jsonArray.addNode(fromObject(openingHourException));
            }

            return jsonArray;
        }

    }
    /**
     * Maps one day entry: the day string, isClosed and isOpenedAllDay flags, and an openingTimes
     * array handed to OpeningTimeMapper.
     */
    public static class OpeningHourMapper {

        public static StoreDetailOverture.OpeningHour toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.OpeningHourImpl storeSchedule = new StoreDetailOvertureImpl.OpeningHourImpl();
            storeSchedule.setDay(jsonNode.getNullableString("day"));
            storeSchedule.setIsClosed(jsonNode.getBoolean("isClosed"));
            storeSchedule.setIsOpenedAllDay(jsonNode.getBoolean("isOpenedAllDay"));
            // A null openingTimes array leaves the field null rather than an empty list, since
            // OpeningTimeMapper.toList returns null for null input.
            storeSchedule.setOpeningTimes(OpeningTimeMapper.toList(jsonNode.getJsonArray("openingTimes")));

            storeSchedule.applyDefaults();

            return storeSchedule;
        }
        public static List<StoreDetailOverture.OpeningHour> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.OpeningHour> fulfillments = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                fulfillments.add(toObject(jsonArray.getNode(i)));
            }

            return Collections.unmodifiableList(fulfillments);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.OpeningHour openingHour) {
            return fromObject(openingHour, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.OpeningHour openingHour, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (openingHour == null) {
                return null;
            }

            jsonNode.setString("day", openingHour.day());
            jsonNode.setBoolean("isClosed", openingHour.isClosed());
            jsonNode.setBoolean("isOpenedAllDay", openingHour.isOpenedAllDay());
            // Writes the array through OpeningTimeMapper.fromList, so a null list sets the key to
            // null and an empty list gives an empty array.
            jsonNode.setJsonArray("openingTimes", OpeningTimeMapper.fromList(openingHour.openingTimes()));

            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.OpeningHour> openingHoursList) {
            if (openingHoursList == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (StoreDetailOverture.OpeningHour openingHour : openingHoursList) {
                jsonArray.addNode(fromObject(openingHour));
            }

            return jsonArray;
        }

    }

    /**
     * Shared by the store, delivery and pick-up schedules. A schedule is only two arrays, regular
     * opening hours and exceptions, each handed to its own mapper.
     */
    public static class StoreScheduleMapper {

        public static StoreDetailOverture.StoreSchedule toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.StoreScheduleImpl storeSchedule = new StoreDetailOvertureImpl.StoreScheduleImpl();
            // Each array is mapped on its own, and a null for one does not affect the other, so a
            // schedule can carry hours with null exceptions.
            storeSchedule.setOpeningHours(OpeningHourMapper.toList(jsonNode.getJsonArray("openingHours")));
            storeSchedule.setOpeningHourExceptions(OpeningHourExceptionMapper.toList(jsonNode.getJsonArray("openingHourExceptions")));

            storeSchedule.applyDefaults();

            return storeSchedule;
        }
        public static List<StoreDetailOverture.StoreSchedule> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.StoreSchedule> fulfillments = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                fulfillments.add(toObject(jsonArray.getNode(i)));
            }

            return Collections.unmodifiableList(fulfillments);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.StoreSchedule storeSchedule) {
            return fromObject(storeSchedule, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.StoreSchedule storeSchedule, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (storeSchedule == null) {
                return null;
            }

            // The two writes do not depend on each other's order; each reads only its own list
            // from the schedule.
            jsonNode.setJsonArray("openingHours", OpeningHourMapper.fromList(storeSchedule.openingHours()));
            jsonNode.setJsonArray("openingHourExceptions", OpeningHourExceptionMapper.fromList(storeSchedule.openingHourExceptions()));

            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.StoreSchedule> storeSchedulesList) {
            if (storeSchedulesList == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (StoreDetailOverture.StoreSchedule storeSchedule : storeSchedulesList) {
                jsonArray.addNode(fromObject(storeSchedule));
            }

            return jsonArray;
        }

    }

    /**
     * Leaf mapper: an opening time is just two strings, beginingTime and endingTime, kept as raw
     * text with no time parsing.
     */
    public static class OpeningTimeMapper {

        public static StoreDetailOverture.OpeningTime toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.OpeningTimeImpl storeSchedule = new StoreDetailOvertureImpl.OpeningTimeImpl();
            // The key spelling must match exactly on read and write, so keep it in step with the
            // string used in fromObject below.
            storeSchedule.setBeginingTime(jsonNode.getNullableString("beginingTime"));
            storeSchedule.setEndingTime(jsonNode.getNullableString("endingTime"));

            storeSchedule.applyDefaults();

            return storeSchedule;
        }
        public static List<StoreDetailOverture.OpeningTime> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.OpeningTime> fulfillments = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                fulfillments.add(toObject(jsonArray.getNode(i)));
            }

            return Collections.unmodifiableList(fulfillments);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.OpeningTime openingTime) {
            return fromObject(openingTime, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.OpeningTime openingTime, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (openingTime == null) {
                return null;
            }

            jsonNode.setString("beginingTime", openingTime.beginingTime());
            jsonNode.setString("endingTime", openingTime.endingTime());

            return jsonNode;
        }

        /**
         * A null list gives a null array and an empty list an empty one; elements keep their
         * order.
         */
        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.OpeningTime> openingTimesList) {
            if (openingTimesList == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (StoreDetailOverture.OpeningTime openingTime : openingTimesList) {
                jsonArray.addNode(fromObject(openingTime));
            }

            return jsonArray;
        }

    }

    /**
     * Reads and writes only the "addresses" array through the shared AddressMapper. The outer
     * mapper points it at the "fulfillmentLocation" node and, when writing, shares its target node
     * with FulfillmentLocationMapper.
     */
    public static class LocationMapper {

        public static StoreDetailOverture.Location toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.LocationImpl storeSchedule = new StoreDetailOvertureImpl.LocationImpl();
            storeSchedule.setAddresses(AddressMapper.toList(jsonNode.getJsonArray("addresses")));

            storeSchedule.applyDefaults();

            return storeSchedule;
        }
        public static List<StoreDetailOverture.Location> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.Location> fulfillments = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                fulfillments.add(toObject(jsonArray.getNode(i)));
            }

            return Collections.unmodifiableList(fulfillments);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.Location location) {
            return fromObject(location, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Touches only the "addresses" key, which lets it write into a node that already holds the
         * fulfillment keys.
         */
        public static SCRATCHJsonNode fromObject(StoreDetailOverture.Location location, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (location == null) {
                return null;
            }

            jsonNode.setJsonArray("addresses", AddressMapper.fromList(location.addresses()));

            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.Location> locationsList) {
            if (locationsList == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (StoreDetailOverture.Location location : locationsList) {
                jsonArray.addNode(fromObject(location));
            }

            return jsonArray;
        }

    }

    /**
     * Property-bag keys start with a capital letter, unlike the camelCase keys elsewhere in this
     * mapper, and must be written back with the same spelling. The id lists, the decimal and the
     * boolean go through the shared attribute mappers; the other three fields are plain strings.
     */
    public static class PropertyBagMapper {

        public static StoreDetailOverture.PropertyBag toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.PropertyBagImpl storeSchedule = new StoreDetailOvertureImpl.PropertyBagImpl();
            storeSchedule.setKeyPersonnels(GuidListAttributeMapper.toObject(jsonNode.getJsonNode("KeyPersonnels")));
            storeSchedule.setOfferedServices(jsonNode.getNullableString("OfferedServices"));
            storeSchedule.setClientNumber(jsonNode.getNullableString("ClientNumber"));
            storeSchedule.setLockerType(jsonNode.getNullableString("LockerType"));
            storeSchedule.setAcceptedPaymentMethods(GuidListAttributeMapper.toObject(jsonNode.getJsonNode("AcceptedPaymentMethods")));
            // Stored through the raw setter as the object DecimalAttributeMapper returns, with no
            // conversion to an amount done here.
            storeSchedule.setRawMinimumOrderAmount(DecimalAttributeMapper.toObject(jsonNode.getJsonNode("MinimumOrderAmount")));
            storeSchedule.setInternalIsServedByVoila(BooleanAttributeMapper.toObject(jsonNode.getJsonNode("IsServedByVoila")));

            storeSchedule.applyDefaults();

            return storeSchedule;
        }
        public static List<StoreDetailOverture.PropertyBag> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.PropertyBag> fulfillments = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                fulfillments.add(toObject(jsonArray.getNode(i)));
            }

            return Collections.unmodifiableList(fulfillments);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.PropertyBag propertyBag) {
            return fromObject(propertyBag, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Each write mirrors a read in toObject key for key, so adding a field means adding it to
         * both methods.
         */
        public static SCRATCHJsonNode fromObject(StoreDetailOverture.PropertyBag propertyBag, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (propertyBag == null) {
                return null;
            }

            jsonNode.setJsonNode("KeyPersonnels", GuidListAttributeMapper.fromObject(propertyBag.keyPersonnels()));
            jsonNode.setString("OfferedServices", propertyBag.offeredServices());
            jsonNode.setString("ClientNumber", propertyBag.clientNumber());
            jsonNode.setString("LockerType", propertyBag.lockerType());
            jsonNode.setJsonNode("AcceptedPaymentMethods", GuidListAttributeMapper.fromObject(propertyBag.acceptedPaymentMethods()));
            jsonNode.setJsonNode("MinimumOrderAmount", DecimalAttributeMapper.fromObject(propertyBag.rawMinimumOrderAmount()));
            jsonNode.setJsonNode("IsServedByVoila", BooleanAttributeMapper.fromObject(propertyBag.internalIsServedByVoila()));

            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.PropertyBag> propertyBagList) {
            if (propertyBagList == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (StoreDetailOverture.PropertyBag propertyBag : propertyBagList) {
                jsonArray.addNode(fromObject(propertyBag));
            }

            return jsonArray;
        }

    }

    /**
     * Reads only supportDelivery and timeZone; the outer mapper hands it the same
     * "fulfillmentLocation" node as LocationMapper.
     */
    public static class FulfillmentLocationMapper {

        public static StoreDetailOverture.FulfillmentLocation toObject(SCRATCHJsonNode jsonNode) {
            if (jsonNode == null) {
                return null;
            }

            StoreDetailOvertureImpl.FulfillmentLocationImpl ffl = new StoreDetailOvertureImpl.FulfillmentLocationImpl();
            // Read with getBoolean like the other flags, while timeZone is kept as the raw string
            // from the node.
            ffl.setSupportDelivery(jsonNode.getBoolean("supportDelivery"));
            ffl.setTimeZone(jsonNode.getNullableString("timeZone"));

            ffl.applyDefaults();

            return ffl;
        }
        public static List<StoreDetailOverture.FulfillmentLocation> toList(SCRATCHJsonArray jsonArray) {
            if (jsonArray == null) {
                return null;
            }

            List<StoreDetailOverture.FulfillmentLocation> fulfillments = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                fulfillments.add(toObject(jsonArray.getNode(i)));
            }

            return Collections.unmodifiableList(fulfillments);
        }

        public static SCRATCHJsonNode fromObject(StoreDetailOverture.FulfillmentLocation fulfillmentLocation) {
            return fromObject(fulfillmentLocation, SCRATCHConfiguration.jsonFactory().newMutableJsonNode());
        }

        /**
         * Touches only these two keys, which lets the outer fromObject merge them with the
         * location's addresses in one shared node.
         */
        public static SCRATCHJsonNode fromObject(StoreDetailOverture.FulfillmentLocation fulfillmentLocation, SCRATCHMutableJsonNode jsonNode) {
            Validate.notNull(jsonNode);
            if (fulfillmentLocation == null) {
                return null;
            }

            jsonNode.setBoolean("supportDelivery", fulfillmentLocation.supportDelivery());
            jsonNode.setString("timeZone", fulfillmentLocation.timeZone());

            return jsonNode;
        }

        public static SCRATCHJsonArray fromList(List<StoreDetailOverture.FulfillmentLocation> fulfillmentLocationsList) {
            if (fulfillmentLocationsList == null) {
                return null;
            }

            SCRATCHMutableJsonArray jsonArray = SCRATCHConfiguration.jsonFactory().newMutableJsonArray();
            for (StoreDetailOverture.FulfillmentLocation fulfillmentLocation : fulfillmentLocationsList) {
                jsonArray.addNode(fromObject(fulfillmentLocation));
            }

            return jsonArray;
        }

    }

    /**
     * Same mapping for a response whose root is a JSON array of store details; each element goes
     * through the outer toObject and fromObject.
     */
    public static class ListMapper extends SCRATCHHttpJsonBidirectionalMapperImpl<List<StoreDetailOverture>> {

        @Override
        public List<StoreDetailOverture> mapObject(SCRATCHJsonRootNode jsonRootNode) {
            // Uses getArray, so the root must be an array; if getArray yields null, toList returns
            // null.
            return StoreDetailOvertureMapper.toList(jsonRootNode.getArray());
        }

        @Override
        public String objectToString(List<StoreDetailOverture> storeDetailOverturesList) {
            // As in the single-item mapper, a null list would make fromList return null and
            // toString throw NullPointerException, so the list must not be null.
            return StoreDetailOvertureMapper.fromList(storeDetailOverturesList).toString();
        }
    }
}
