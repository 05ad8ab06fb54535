/*
 * Declares property metadata for a store-detail model and its nested value types: the outer class
 * and seven nested meta classes. Each meta class builds typed property descriptors, gathers them
 * into a fixed-order unmodifiable list, and passes that list to the base meta constructor together
 * with a source instance and two flags for deep cloning and deep equality. The nested classes
 * mirror the model's nesting: the store holds a location, three schedules, a fulfillment location
 * and a property bag, and a schedule holds opening hours and exceptions that carry opening times.
 */
package com.pelranex.model.overture;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.Address;
import com.pelranex.model.BooleanAttribute;
import com.pelranex.model.DecimalAttribute;
import com.pelranex.model.GuidListAttribute;
import com.pelranex.model.LocalizableString;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Meta for the top-level store-detail implementation; its descriptors cover the store's own scalar
 * fields plus one entry per nested object, each of which has its own meta class further down.
 */
public class StoreDetailOvertureMeta extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl>
{
    /**
     * Each descriptor is built from a property name given twice (identical in every entry here),
     * the name of its setter, which follows the "set" plus capitalized-name pattern, and the value
     * class used as the type token.
     */
    public static final SCRATCHModelProperty<LocalizableString> displayName =
            new SCRATCHModelProperty<>("displayName", "displayName", "setDisplayName", LocalizableString.class);
    public static final SCRATCHModelProperty<String> phoneNumber =
            new SCRATCHModelProperty<>("phoneNumber", "phoneNumber", "setPhoneNumber", String.class);
    public static final SCRATCHModelProperty<String> email =
            new SCRATCHModelProperty<>("email", "email", "setEmail", String.class);
    /**
     * The value class is the model interface StoreDetailOverture.Location, while LocationMeta
     * below is typed on the matching implementation class, so the declared type and the meta
     * target differ.
     */
    public static final SCRATCHModelProperty<StoreDetailOverture.Location> location =
            new SCRATCHModelProperty<>("location", "location", "setLocation", StoreDetailOverture.Location.class);
    public static final SCRATCHModelProperty<StoreDetailOverture.StoreSchedule> storeSchedule =
            new SCRATCHModelProperty<>("storeSchedule", "storeSchedule", "setStoreSchedule", StoreDetailOverture.StoreSchedule.class);
    /**
     * The delivery and pick-up schedules reuse the StoreSchedule type of the store schedule, so
     * all three share the single StoreScheduleMeta layout and differ only by property name and
     * setter.
     */
    public static final SCRATCHModelProperty<StoreDetailOverture.StoreSchedule> deliverySchedule =
            new SCRATCHModelProperty<>("deliverySchedule", "deliverySchedule", "setDeliverySchedule", StoreDetailOverture.StoreSchedule.class);
    public static final SCRATCHModelProperty<StoreDetailOverture.StoreSchedule> pickUpSchedule =
            new SCRATCHModelProperty<>("pickUpSchedule", "pickUpSchedule", "setPickUpSchedule", StoreDetailOverture.StoreSchedule.class);
    public static final SCRATCHModelProperty<StoreDetailOverture.FulfillmentLocation> fulfillmentLocation =
            new SCRATCHModelProperty<>("fulfillmentLocation", "fulfillmentLocation", "setFulfillmentLocation", StoreDetailOverture.FulfillmentLocation.class);
    public static final SCRATCHModelProperty<StoreDetailOverture.PropertyBag> propertyBag =
            new SCRATCHModelProperty<>("propertyBag", "propertyBag", "setPropertyBag", StoreDetailOverture.PropertyBag.class);
    public static final SCRATCHModelProperty<String> scopeId =
            new SCRATCHModelProperty<>("scopeId", "scopeId", "setScopeId", String.class);
    public static final SCRATCHModelProperty<String> id =
            new SCRATCHModelProperty<>("id", "id", "setId", String.class);
    public static final SCRATCHModelProperty<String> name =
            new SCRATCHModelProperty<>("name", "name", "setName", String.class);
    public static final SCRATCHModelProperty<String> number =
            new SCRATCHModelProperty<>("number", "number", "setNumber", String.class);

    /**
     * Static fields initialise in textual order, so this list must stay below the descriptors it
     * names; moved above them, it would capture null entries. The unmodifiable wrapper over
     * Arrays.asList blocks adds, removes and element replacement, and element order follows
     * declaration order, thirteen entries here.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
            displayName,
            phoneNumber,
            email,
            location,
            storeSchedule,
            deliverySchedule,
            pickUpSchedule,
            fulfillmentLocation,
            propertyBag,
            scopeId,
            id,
            name,
            number
    ));

    /**
     * Hands the source object and both flags to the base meta with the outer thirteen-entry list;
     * the meta is tied to the instance it is built for.
     */
    public StoreDetailOvertureMeta(StoreDetailOvertureImpl source, boolean deepCloning, boolean deepEquals)
    {
        super(source, deepCloning, deepEquals, propertyFields);
    }

    /**
     * Groups extra store attributes held in the property bag; several are wrapped in attribute
     * types (GuidListAttribute, DecimalAttribute, BooleanAttribute) rather than plain Java values.
     */
    public static class PropertyBagMeta extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.PropertyBagImpl>
    {
        public static final SCRATCHModelProperty<GuidListAttribute> keyPersonnels =
                new SCRATCHModelProperty<>("keyPersonnels", "keyPersonnels", "setKeyPersonnels", GuidListAttribute.class);
        public static final SCRATCHModelProperty<String> offeredServices =
                new SCRATCHModelProperty<>("offeredServices", "offeredServices", "setOfferedServices", String.class);
        public static final SCRATCHModelProperty<String> clientNumber =
                new SCRATCHModelProperty<>("clientNumber", "clientNumber", "setClientNumber", String.class);
        public static final SCRATCHModelProperty<String> lockerType =
                new SCRATCHModelProperty<>("lockerType", "lockerType", "setLockerType", String.class);
        public static final SCRATCHModelProperty<GuidListAttribute> acceptedPaymentMethods =
                new SCRATCHModelProperty<>("acceptedPaymentMethods", "acceptedPaymentMethods", "setAcceptedPaymentMethods", GuidListAttribute.class);
        /**
         * The stored value is a DecimalAttribute wrapper, not a number, so callers read the amount
         * through that type.
         */
        public static final SCRATCHModelProperty<DecimalAttribute> rawMinimumOrderAmount =
                new SCRATCHModelProperty<>("rawMinimumOrderAmount", "rawMinimumOrderAmount", "setRawMinimumOrderAmount", DecimalAttribute.class);
        public static final SCRATCHModelProperty<BooleanAttribute> internalIsServedByVoila =
                new SCRATCHModelProperty<>("internalIsServedByVoila", "internalIsServedByVoila", "setInternalIsServedByVoila", BooleanAttribute.class);

        /**
         * Declaring propertyFields inside a nested class hides the outer class's field of the same
         * name, so within this class the unqualified name means this seven-entry list.
         */
        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                keyPersonnels,
                offeredServices,
                clientNumber,
                lockerType,
                acceptedPaymentMethods,
                rawMinimumOrderAmount,
                internalIsServedByVoila
        ));

        /**
         * Because of that hiding, this constructor passes the bag's own seven descriptors, not the
         * store's thirteen.
         */
        public PropertyBagMeta(StoreDetailOvertureImpl.PropertyBagImpl source, boolean deepCloning, boolean deepEquals)
        {
            super(source, deepCloning, deepEquals, propertyFields);
        }
    }

    /**
     * Describes the fulfillment location with two properties; the delivery flag uses the boxed
     * Boolean class, so the value type admits null as well as true or false.
     */
    public static class FulfillmentLocationMeta extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.FulfillmentLocationImpl>
    {
        public static final SCRATCHModelProperty<Boolean> supportDelivery =
                new SCRATCHModelProperty<>("supportDelivery", "supportDelivery", "setSupportDelivery", Boolean.class);
        public static final SCRATCHModelProperty<String> timeZone =
                new SCRATCHModelProperty<>("timeZone", "timeZone", "setTimeZone", String.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                supportDelivery,
                timeZone
        ));

        /**
         * Passes the two-entry fulfillment list, resolved by the same name hiding as in the other
         * nested metas.
         */
        public FulfillmentLocationMeta(StoreDetailOvertureImpl.FulfillmentLocationImpl source, boolean deepCloning, boolean deepEquals)
        {
            super(source, deepCloning, deepEquals, propertyFields);
        }
    }

    /**
     * Meta for the location value, which holds only its list of addresses.
     */
    public static class LocationMeta extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.LocationImpl>
    {
        /**
         * Class literals cannot carry type arguments, so List.class is passed for a List<Address>
         * property; the element type lives only in the generic declaration, not in the runtime
         * token.
         */
        public static final SCRATCHModelProperty<List<Address>> addresses =
                new SCRATCHModelProperty<>("addresses", "addresses", "setAddresses", List.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                addresses
        ));

        public LocationMeta(StoreDetailOvertureImpl.LocationImpl source, boolean deepCloning, boolean deepEquals)
        {
            super(source, deepCloning, deepEquals, propertyFields);
        }
    }

    /**
     * Describes one opening-time interval whose begin and end are plain strings; the spelling
     * "beginingTime" must match both the property name and setter string exactly as written, so it
     * cannot be corrected in one place alone.
     */
    public static class OpeningTimeMeta extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.OpeningTimeImpl>
    {
        public static final SCRATCHModelProperty<String> beginingTime =
                new SCRATCHModelProperty<>("beginingTime", "beginingTime", "setBeginingTime", String.class);
        public static final SCRATCHModelProperty<String> endingTime =
                new SCRATCHModelProperty<>("endingTime", "endingTime", "setEndingTime", String.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                beginingTime,
                endingTime
        ));

        public OpeningTimeMeta(StoreDetailOvertureImpl.OpeningTimeImpl source, boolean deepCloning, boolean deepEquals)
        {
            super(source, deepCloning, deepEquals, propertyFields);
        }
    }

    /**
     * Describes an exception to regular hours, such as a closure or a special interval, keyed by
     * start and end date strings with closed and recurrent flags.
     */
    public static class OpeningHourExceptionMeta extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.OpeningHourExceptionImpl>
    {
        /**
         * This name descriptor is a separate static object from the outer class's name descriptor;
         * code must pick the one belonging to the meta it works with.
         */
        public static final SCRATCHModelProperty<String> name =
                new SCRATCHModelProperty<>("name", "name", "setName", String.class);
        public static final SCRATCHModelProperty<String> startDate =
                new SCRATCHModelProperty<>("startDate", "startDate", "setStartDate", String.class);
        public static final SCRATCHModelProperty<String> endDate =
                new SCRATCHModelProperty<>("endDate", "endDate", "setEndDate", String.class);
        public static final SCRATCHModelProperty<Boolean> isClosed =
                new SCRATCHModelProperty<>("isClosed", "isClosed", "setIsClosed", Boolean.class);
        public static final SCRATCHModelProperty<Boolean> isRecurrent =
                new SCRATCHModelProperty<>("isRecurrent", "isRecurrent", "setIsRecurrent", Boolean.class);
        /**
         * An exception holds a single opening time, whereas a regular opening hour below holds a
         * list of them.
         */
        public static final SCRATCHModelProperty<StoreDetailOverture.OpeningTime> openingTime =
                new SCRATCHModelProperty<>("openingTime", "openingTime", "setOpeningTime", StoreDetailOverture.OpeningTime.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                name,
                startDate,
                endDate,
                isClosed,
                isRecurrent,
                openingTime
        ));

        /**
         * Passes the six-entry exception list to the base meta along with the source and both
         * flags.
         */
        public OpeningHourExceptionMeta(StoreDetailOvertureImpl.OpeningHourExceptionImpl source, boolean deepCloning, boolean deepEquals)
        {
            super(source, deepCloning, deepEquals, propertyFields);
        }
    }

    /**
     * Describes one weekday entry: the day as a string, two boolean flags and the day's opening
     * intervals.
     */
    public static class OpeningHourMeta extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.OpeningHourImpl>
    {
        public static final SCRATCHModelProperty<String> day =
                new SCRATCHModelProperty<>("day", "day", "setDay", String.class);
        public static final SCRATCHModelProperty<Boolean> isClosed =
                new SCRATCHModelProperty<>("isClosed", "isClosed", "setIsClosed", Boolean.class);
        public static final SCRATCHModelProperty<Boolean> isOpenedAllDay =
                new SCRATCHModelProperty<>("isOpenedAllDay", "isOpenedAllDay", "setIsOpenedAllDay", Boolean.class);
        /**
         * As with addresses, List.class stands in for List<OpeningTime>, so the runtime token says
         * nothing about the elements.
         */
        public static final SCRATCHModelProperty<List<StoreDetailOverture.OpeningTime>> openingTimes =
                new SCRATCHModelProperty<>("openingTimes", "openingTimes", "setOpeningTimes", List.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                day,
                isClosed,
                isOpenedAllDay,
                openingTimes
        ));

        /**
         * Passes the four-entry opening-hour list to the base meta.
         */
        public OpeningHourMeta(StoreDetailOvertureImpl.OpeningHourImpl source, boolean deepCloning, boolean deepEquals)
        {
            super(source, deepCloning, deepEquals, propertyFields);
        }
    }

    /**
     * Describes a schedule as two lists, the regular opening hours and their exceptions; the
     * store, delivery and pick-up schedules all share it.
     */
    public static class StoreScheduleMeta extends SCRATCHBaseModelMeta<StoreDetailOvertureImpl.StoreScheduleImpl>
    {
        /**
         * Both schedule descriptors use the raw List token, so the two properties share the same
         * value class and are told apart only by name and setter.
         */
        public static final SCRATCHModelProperty<List<StoreDetailOverture.OpeningHour>> openingHours =
                new SCRATCHModelProperty<>("openingHours", "openingHours", "setOpeningHours", List.class);
        public static final SCRATCHModelProperty<List<StoreDetailOverture.OpeningHourException>> openingHourExceptions =
                new SCRATCHModelProperty<>("openingHourExceptions", "openingHourExceptions", "setOpeningHourExceptions", List.class);

        public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(
                openingHours,
                openingHourExceptions
        ));

        /**
         * Passes the two-entry schedule list; the source is the schedule implementation, whichever
         * of the three store properties holds it.
         */
        public StoreScheduleMeta(StoreDetailOvertureImpl.StoreScheduleImpl source, boolean deepCloning, boolean deepEquals)
        {
            super(source, deepCloning, deepEquals, propertyFields);
        }
    }

}
