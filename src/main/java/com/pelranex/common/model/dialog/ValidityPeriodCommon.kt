/*
 * Two-value enum that tells a current validity period apart from an upcoming one.
 */
package com.pelranex.common.model.dialog

enum class ValidityPeriodCommon {
    CURRENT,
    UPCOMING
}
