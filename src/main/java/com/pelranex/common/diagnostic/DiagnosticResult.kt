/*
 * Outcomes of the server diagnostic: success, cancellation, or a failure cause.
 */
package com.pelranex.common.diagnostic

public enum class DiagnosticResult {
    SUCCESS,

    FLOW_CANCELLED,

    FAILURE_DATE_MISMATCH,

    FAILURE_OUTSIDE_OF_CANADA,

    FAILURE_UNKNOWN
}
