/*
 * Enumerates the reasons a boot step can fail, as carried by BootState.Error.Retry.
 */
package com.pelranex.common.bootstrap

enum class BootStateErrorCause {
    NO_INTERNET,
    OVERTURE_SESSION_ERROR,
    OVERTURE_UNKNOWN_ERROR,
    PROBLEM_GETTING_BOOT_CONFIGURATION,
    OVERTURE_BLOCKED_OUTSIDE_OF_CANADA
}
