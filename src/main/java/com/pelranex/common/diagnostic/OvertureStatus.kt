/*
 * Health states published by the server status repository: GOOD and four problem kinds.
 */
package com.pelranex.common.diagnostic

enum class OvertureStatus {
    GOOD,
    SERVER_DOWN,
    NEED_LOGOUT_LOGIN,
    OUTSIDE_OF_CANADA,
    UNKNOWN_PROBLEM
}
