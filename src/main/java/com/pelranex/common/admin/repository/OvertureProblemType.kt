/*
 * Names server problem kinds, each resolvable from its exact name.
 */
package com.pelranex.common.admin.repository

enum class OvertureProblemType { SERVER_DOWN_502, OUTSIDE_OF_CANADA_403, NEED_LOGIN_LOGOUT_403, UNKNOWN_SERVER_PROBLEM_500;

    companion object {
        /**
         * Exact, case-sensitive match; an unknown name such as "timeout" falls back to
         * SERVER_DOWN_502.
         */
        fun fromName(name: String): OvertureProblemType {
            return OvertureProblemType.entries.find { it.name == name } ?: SERVER_DOWN_502
        }
    }
}
