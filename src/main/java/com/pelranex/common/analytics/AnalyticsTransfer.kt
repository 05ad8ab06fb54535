/*
 * Names the places items can move between; trackTransferItems sends these enum names as content
 * and method.
 */
package com.pelranex.common.analytics

enum class AnalyticsTransfer {
    ShoppingList, ShoppingCart, Recipe, Voila
}
