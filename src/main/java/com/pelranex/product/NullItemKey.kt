/*
 * A function that returns null whatever it is given.
 */
package com.pelranex.product

private val NullItemKey = { _: Any? -> null }
