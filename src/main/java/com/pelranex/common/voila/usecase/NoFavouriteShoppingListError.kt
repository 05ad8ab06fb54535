/*
 * Being an object, every use of this Throwable is the same instance.
 */
package com.pelranex.common.voila.usecase

object NoFavouriteShoppingListError : Throwable()
