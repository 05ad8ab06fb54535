// Stand-in for the Salesforce Marketing Cloud SDK's events (com.salesforce.marketingcloud.sfmcsdk),
// which no registry here serves: the events the app tracks, the commerce events the CDP module
// reads, and the manager that hands each tracked event to every subscribed module.
package com.salesforce.marketingcloud.sfmcsdk.components.events

import java.util.UUID

open class Event(
    private val name: String,
    private val attributes: Map<String, Any?> = emptyMap(),
    val category: Category = Category.ENGAGEMENT,
) {
    val id: String = UUID.randomUUID().toString()

    fun name(): String = name

    fun attributes(): Map<String, Any?> = attributes

    enum class Category {
        ENGAGEMENT,
        IDENTITY,
    }
}

class LineItem(
    val catalogObjectType: String,
    val catalogObjectId: String,
    val quantity: Int,
    val price: Double? = null,
    val currency: String? = null,
    val attributes: Map<String, Any?> = emptyMap(),
)

class CartEvent(name: String, val lineItems: List<LineItem>) : Event(name)

class CatalogObject(
    val type: String,
    val id: String,
    val attributes: Map<String, Any?> = emptyMap(),
    val relatedCatalogObjects: Map<String, List<String>> = emptyMap(),
)

class CatalogEvent(name: String, val catalogObject: CatalogObject) : Event(name)

class Order(
    val id: String,
    val lineItems: List<LineItem>,
    val totalValue: Double? = null,
    val currency: String? = null,
    val attributes: Map<String, Any?> = emptyMap(),
)

class OrderEvent(name: String, val order: Order) : Event(name)

interface EventSubscriber {
    fun onEventPublished(vararg events: Event)
}

class EventManager {
    private val subscribers = LinkedHashSet<EventSubscriber>()

    fun subscribe(subscriber: EventSubscriber) {
        synchronized(subscribers) { subscribers.add(subscriber) }
    }

    fun unsubscribe(subscriber: EventSubscriber) {
        synchronized(subscribers) { subscribers.remove(subscriber) }
    }

    fun publish(vararg events: Event) {
        val targets = synchronized(subscribers) { subscribers.toList() }
        targets.forEach { it.onEventPublished(*events) }
    }

    companion object {
        /** An engagement event with the app's own name and attributes; null for a blank name. */
        fun customEvent(name: String, attributes: Map<String, Any?> = emptyMap()): Event? =
            if (name.isBlank()) null else Event(name, attributes)
    }
}
