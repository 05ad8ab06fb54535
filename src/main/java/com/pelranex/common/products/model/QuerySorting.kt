/*
 * Serializable sort entry pairing a direction string with a property name.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

@Serializable
data class QuerySorting(val direction:String,val propertyName:String)
