/*
 * Describes an order's detail view. The title, subtotal, fee lines, total and item groups are
 * display strings and lists, the postal code arrives later through a promise, and the order also
 * has a shareable text form and a pickup or delivery type.
 */
package com.pelranex.controller.viewdata;

import com.dralanor.scratch.core.event.SCRATCHPromise;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public interface OrderDetailViewData extends Serializable {

    /**
     * The constants are lowercase, so their name() strings are lowercase too.
     */
    enum Type {
        pickup,
        delivery
    }

    interface FeeLineViewData extends Serializable {
        String getLabel();

        String getValue();
    }

    String getTitle();

    String getSubTotal();

    List<FeeLineViewData> getFeeList();

    String getTotal();

    List<ShoppingListItemGroupViewData> getShoppingListItemGroups();

    @Nonnull
    SCRATCHPromise<String> getPostalCode();

    String getShareableVersion();

    OrderDetailViewData.Type getType();
}
