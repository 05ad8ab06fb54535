/*
 * Orders fulfillment methods so that delivery comes before pick-up, and treats every other pair as
 * equal.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.util.fulfillmentMethods.FulfillmentMethodUtils;

import java.io.Serializable;
import java.util.Comparator;

public class FulfillmentMethodComparator implements Comparator<FulfillmentMethod>, Serializable {
    @Override
    public int compare(FulfillmentMethod fulfillmentMethodA, FulfillmentMethod fulfillmentMethodB) {
        if (FulfillmentMethodUtils.isDelivery(fulfillmentMethodA) && FulfillmentMethodUtils.isPickUp(fulfillmentMethodB)) {
            return -1;
        } else if (FulfillmentMethodUtils.isPickUp(fulfillmentMethodA) && FulfillmentMethodUtils.isDelivery(fulfillmentMethodB)) {
            return 1;
        }
        // Equal results keep their input order under a stable sort such as Collections.sort; for
        // example, [pick-up A, delivery B, pick-up C] sorts to [B, A, C].
        return 0;
    }
}
