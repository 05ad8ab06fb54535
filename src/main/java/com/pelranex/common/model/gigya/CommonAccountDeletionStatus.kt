/*
 * Account deletion status, which of parses from a nullable string.
 */
package com.pelranex.common.model.gigya

enum class CommonAccountDeletionStatus {
    NONE,
    CLOSED,
    PENDING;

    companion object {
        fun of(value: String?): CommonAccountDeletionStatus {
            // Matching ignores case, so "Pending" gives PENDING; null or any other text gives
            // NONE.
            return when (value?.lowercase()) {
                "closed" -> CLOSED
                "pending" -> PENDING
                else -> NONE
            }
        }
    }
}
