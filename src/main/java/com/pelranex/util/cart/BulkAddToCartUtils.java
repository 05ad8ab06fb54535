/*
 * Builds one bulk add-to-cart request from a list of UPC and quantity pairs, copying each pair
 * into a product-and-quantity entry and attaching the given culture code as the culture name.
 */
package com.pelranex.util.cart;

import com.annimon.stream.Stream;
import com.pelranex.model.BulkAddToCartRequest;
import com.pelranex.model.BulkAddToCartRequestImpl;
import com.pelranex.model.UPCQuantityCoreImpl;

import java.util.List;

public class BulkAddToCartUtils {
    public static BulkAddToCartRequest makeBulkAddToCartRequest(List<UPCQuantityCoreImpl> list, String cultureCode) {
        // Each input pair maps to one new entry, so the request list keeps the input's length and
        // order, and an empty input gives an empty list. The explicit type argument on map makes
        // the list hold the interface type.
        return BulkAddToCartRequestImpl.builder()
                .upcList(Stream.of(list)
                        .<BulkAddToCartRequest.ProductAndQuantity>map(upcQuantity -> BulkAddToCartRequestImpl.ProductAndQuantityImpl.builder()
                                                                                           .upc(upcQuantity.upc())
                                                                                           .quantity(upcQuantity.quantity())
                                                                                           .build())
                        .toList())
                .cultureName(cultureCode)
                .build();
    }
}
