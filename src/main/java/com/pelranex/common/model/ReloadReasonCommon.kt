/*
 * Reason for a reload, which is either none, automatic, or requested.
 */
package com.pelranex.common.model

enum class ReloadReasonCommon {
    NONE,
    AUTOMATIC,
    REQUESTED
}
