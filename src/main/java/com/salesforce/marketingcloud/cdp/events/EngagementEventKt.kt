/*
 * Converts SDK events into engagement events. Cart and order events become a parent event followed
 * by one item event per line item. Catalog events become a single event. Any other event becomes a
 * custom event named by its name(). Every event goes through EngagementEvent.create, so an invalid
 * piece is dropped without aborting the rest.
 */
package com.salesforce.marketingcloud.cdp.events

import com.salesforce.marketingcloud.cdp.flattenCamelCase
import com.salesforce.marketingcloud.sfmcsdk.components.events.CartEvent
import com.salesforce.marketingcloud.sfmcsdk.components.events.CatalogEvent
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event as InternalEvent
import com.salesforce.marketingcloud.sfmcsdk.components.events.LineItem
import com.salesforce.marketingcloud.sfmcsdk.components.events.OrderEvent

/**
 * Cart, catalog and order are checked before the fallback, so only other event types reach the
 * custom mapping.
 */
internal fun mapToEngagementEvents(event: InternalEvent): List<Event> {
    return when (event) {
        is CartEvent -> event.cartEventToCDPEvents()
        is CatalogEvent -> event.catalogObjectEventToCDPEvents()
        is OrderEvent -> event.orderEventToCDPEvents()
        else -> event.customEngagementEventToCDPEvents()
    }
}

internal fun CartEvent.cartEventToCDPEvents(): List<Event> {
    val cartEvent = EngagementEvent.create(
        "cart",
        mapOf(
            "interactionName" to name(),
        ),
        id = id,
    )

    // Each item links to its parent through cartEventId. If the parent failed, the link is null
    // but the items are still emitted. For example, two line items give [cart, cartItem,
    // cartItem].
    val cartItems = lineItems.map {
        EngagementEvent.create(
            "cartItem",
            it.getLineItemFields() + mapOf(
                "cartEventId" to cartEvent?.id,
            ),
        )
    }

    return listOfNotNull(cartEvent) + cartItems.filterNotNull()
}

internal fun CatalogEvent.catalogObjectEventToCDPEvents(): List<Event>{
    val eventName = this.name()
    // With Map plus, the right side wins on duplicate keys, so interactionName, id and type
    // replace any flattened key with the same name.
    val catalogEvent = EngagementEvent.create(
        "catalog",
        catalogObject.attributes.flattenCamelCase("attribute") +
                catalogObject.relatedCatalogObjects.flattenCamelCase("relatedCatalogObject") +
                mapOf(
                    "interactionName" to eventName,
                    "id" to catalogObject.id,
                    "type" to catalogObject.type,
                ),
        id = id
    )

    return listOfNotNull(catalogEvent)
}

internal fun OrderEvent.orderEventToCDPEvents(): List<Event> {
    val orderEvent = EngagementEvent.create(
        "order", order.attributes.flattenCamelCase("attribute") + mapOf(
            "interactionName" to name(),
            "orderId" to order.id,
            "orderCurrency" to order.currency,
            "orderTotalValue" to order.totalValue
        ),
        id = id
    )

    // Items follow the cart pattern and link to the parent through orderEventId.
    val orderItems = order.lineItems.map {
        EngagementEvent.create(
            "orderItem",
            it.getLineItemFields() + mapOf(
                "orderEventId" to orderEvent?.id,
            ),
        )
    }

    return listOfNotNull(orderEvent) + orderItems.filterNotNull()
}

internal fun InternalEvent.customEngagementEventToCDPEvents(): List<Event> {
    val customEvent = EngagementEvent.create(
        name(),
        attributes().flattenCamelCase(),
        id = id,
    )

    return listOfNotNull(customEvent)
}


/**
 * Flattened attributes are added last, so an attribute key that matches a fixed field name
 * replaces that field.
 */
private fun LineItem.getLineItemFields(): Map<String, Any?> {
    //Line items
    return mapOf(
        "catalogObjectType" to catalogObjectType,
        "catalogObjectId" to catalogObjectId,
        "quantity" to quantity,
        "price" to price,
        "currency" to currency,
    ) + attributes.flattenCamelCase("attribute")
}
