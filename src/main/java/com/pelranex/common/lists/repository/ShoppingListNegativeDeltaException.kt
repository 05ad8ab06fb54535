/*
 * Exception subclass that only carries a message and adds no fields.
 */
package com.pelranex.common.lists.repository

class ShoppingListNegativeDeltaException(message: String) : Exception(message)
