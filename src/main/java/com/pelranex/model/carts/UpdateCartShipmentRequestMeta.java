/*
 * Describes the nine properties of UpdateCartShipmentRequestImpl to the SCRATCH base model meta,
 * which receives them along with an instance and the null-check and defaults flags. Each constant
 * gives a property name, the matching accessor name, the setter name and the value type.
 * propertyFields collects the constants in declaration order into one read-only list shared by
 * every meta instance.
 */
package com.pelranex.model.carts;

import com.dralanor.scratch.model.SCRATCHModelProperty;
import com.dralanor.scratch.model.impl.SCRATCHBaseModelMeta;
import com.pelranex.model.Address;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UpdateCartShipmentRequestMeta extends SCRATCHBaseModelMeta<UpdateCartShipmentRequestImpl> {


    /**
     * The first two arguments are the same string and equal the request's accessor name. The third
     * is the setter's name written as text, so renaming the setter does not update it.
     */
    public static final SCRATCHModelProperty<String> cultureName = new SCRATCHModelProperty<String>("cultureName", "cultureName", "setCultureName", String.class);

    public static final SCRATCHModelProperty<String> shippingProviderId = new SCRATCHModelProperty<String>("shippingProviderId", "shippingProviderId", "setShippingProviderId", String.class);

    public static final SCRATCHModelProperty<String> fulfillmentMethodName = new SCRATCHModelProperty<String>("fulfillmentMethodName", "fulfillmentMethodName", "setFulfillmentMethodName", String.class);

    public static final SCRATCHModelProperty<String> fulfillmentLocationId = new SCRATCHModelProperty<String>("fulfillmentLocationId", "fulfillmentLocationId", "setFulfillmentLocationId", String.class);

    public static final SCRATCHModelProperty<String> fulfillmentLocationType = new SCRATCHModelProperty<String>("fulfillmentLocationType", "fulfillmentLocationType", "setFulfillmentLocationType", String.class);


    public static final SCRATCHModelProperty<String> fulfillmentScheduleMode = new SCRATCHModelProperty<String>("fulfillmentScheduleMode", "fulfillmentScheduleMode", "setFulfillmentScheduleMode", String.class);

    public static final SCRATCHModelProperty<String> fulfillmentScheduledTimeBeginDate = new SCRATCHModelProperty<String>("fulfillmentScheduledTimeBeginDate", "fulfillmentScheduledTimeBeginDate", "setFulfillmentScheduledTimeBeginDate", String.class);

    public static final SCRATCHModelProperty<String> fulfillmentScheduledTimeEndDate = new SCRATCHModelProperty<String>("fulfillmentScheduledTimeEndDate", "fulfillmentScheduledTimeEndDate", "setFulfillmentScheduledTimeEndDate", String.class);

    /**
     * The only property that is not a String. It is typed as Address, matching what the mapper
     * reads and writes under shippingAddress.
     */
    public static final SCRATCHModelProperty<Address> shippingAddress = new SCRATCHModelProperty<Address>("shippingAddress", "shippingAddress", "setShippingAddress", Address.class);


    /**
     * Static fields initialize in textual order, so this list must stay below the constants or it
     * would hold nulls. A constant left out of it is never passed to the base class.
     */
    public static final List<? extends SCRATCHModelProperty> propertyFields = Collections.unmodifiableList(Arrays.asList(cultureName, shippingProviderId, fulfillmentMethodName, fulfillmentLocationId, fulfillmentLocationType, fulfillmentScheduleMode, fulfillmentScheduledTimeBeginDate, fulfillmentScheduledTimeEndDate, shippingAddress));

    /**
     * Every instance receives the same static property list, and both flags go to the base class
     * unchanged.
     */
    public UpdateCartShipmentRequestMeta(UpdateCartShipmentRequestImpl instance, boolean nullChecksEnabled, boolean defaultsEnabled) {
        super(instance, nullChecksEnabled, defaultsEnabled, propertyFields);
    }
}
