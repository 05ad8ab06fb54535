/*
 * Exception that carries a message and an optional cause, both overriding Throwable's own.
 */
package com.pelranex.foodjourney.common.repository

internal class FJRecipesException(override val message: String?, override val cause: Throwable? = null) : Throwable()
