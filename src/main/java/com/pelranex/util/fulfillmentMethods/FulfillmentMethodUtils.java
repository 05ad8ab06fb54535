/*
 * Picks fulfillment methods from a list and classifies a single method by its type string. Lookups
 * scan in list order, skip null entries and return the first match or null. Type comparisons
 * lower-case both sides, so they ignore case.
 */
package com.pelranex.util.fulfillmentMethods;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.model.carts.FulfillmentMethod;

import java.util.List;

import javax.annotation.Nullable;

public class FulfillmentMethodUtils {

    /**
     * A null or empty type or list returns null at once; a method with a null type is compared as
     * an empty string, so it never matches a non-empty type.
     */
    @Nullable
    public static FulfillmentMethod getFulfillmentMethodWithType(final String type, final List<FulfillmentMethod> fulfillmentMethods) {
        if (SCRATCHStringUtils.isNullOrEmpty(type) || SCRATCHCollectionUtils.isNullOrEmpty(fulfillmentMethods)) return null;

        for (FulfillmentMethod fulfillmentMethod: fulfillmentMethods) {
            if (fulfillmentMethod == null) continue;

            if (SCRATCHStringUtils.defaultString(fulfillmentMethod.type()).toLowerCase().equals(type.toLowerCase())) {
                return fulfillmentMethod;
            }
        }

        return null;
    }

    /**
     * Returns null for a null or empty list, or when no non-null entry is available.
     */
    @Nullable
    public static FulfillmentMethod getFirstAvailableFulfillmentMethod(final List<FulfillmentMethod> fulfillmentMethods) {
        if (SCRATCHCollectionUtils.isNullOrEmpty(fulfillmentMethods)) return null;

        for (FulfillmentMethod fulfillmentMethod: fulfillmentMethods) {
            if (fulfillmentMethod == null) continue;

            if (fulfillmentMethod.isAvailable()) {
                return fulfillmentMethod;
            }
        }

        return null;
    }

    /**
     * For example a type of "DELIVERY" or "delivery" gives true; a null method or an empty type
     * gives false.
     */
    public static boolean isDelivery(final FulfillmentMethod fulfillmentMethod) {
        if (fulfillmentMethod == null || SCRATCHStringUtils.isNullOrEmpty(fulfillmentMethod.type())) return false;

        return fulfillmentMethod.type().toLowerCase().equals("Delivery".toLowerCase());
    }

    public static boolean isPickUp(final FulfillmentMethod fulfillmentMethod) {
        if (fulfillmentMethod == null || SCRATCHStringUtils.isNullOrEmpty(fulfillmentMethod.type())) return false;

        return fulfillmentMethod.type().toLowerCase().equals("PickUp".toLowerCase());
    }

}
