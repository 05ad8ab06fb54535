/*
 * Serializable filter condition: member, value and operator strings plus a boolean not flag.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryFilterCondition(val member:String,val value:String,val not:Boolean,val operator:String)
