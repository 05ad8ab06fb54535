/*
 * Closed set of empty reasons: default, a value, or value plus context.
 */
package com.pelranex.common.products.usecases

sealed interface EmptyReason {
    data object Default : EmptyReason

    data class Value(val value: String) : EmptyReason

    data class ValueWithContext(val value: String, val context: String) : EmptyReason
}
