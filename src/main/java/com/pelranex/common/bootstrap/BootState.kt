/*
 * Models the boot sequence as a sealed hierarchy: three Booting steps that carry retry counters, a
 * Booted result, and two kinds of Error. A failed step travels inside Error.Retry with its cause,
 * and copyForRetry yields that step again with one more execution counted.
 */
package com.pelranex.common.bootstrap

sealed interface BootState {
    sealed interface Booting : BootState {
        val allowedRetry: Int
        val numberOfExecution: Int
        val logoutPerformed: Boolean

        /**
         * Each implementation copies itself with numberOfExecution raised by one and allowedRetry
         * and logoutPerformed kept, so a default step goes from 0 of 3 to 1 of 3.
         */
        fun copyForRetry(): Booting

        data class FetchingConfigurationFile(
            override val allowedRetry: Int = 3,
            override val numberOfExecution: Int = 0,
            override val logoutPerformed: Boolean = false,
        ) : Booting {
            override fun copyForRetry() = copy(
                numberOfExecution = numberOfExecution + 1
            )
        }

        data class ValidatingOvertureAuthentication(
            override val allowedRetry: Int = 3,
            override val numberOfExecution: Int = 0,
            override val logoutPerformed: Boolean = false,
        ) : Booting {
            override fun copyForRetry() = copy(
                numberOfExecution = numberOfExecution + 1
            )
        }

        data class WaitingForCoreReadiness(
            override val allowedRetry: Int = 3,
            override val numberOfExecution: Int = 0,
            override val logoutPerformed: Boolean = false,
        ) : Booting {
            override fun copyForRetry() = copy(
                numberOfExecution = numberOfExecution + 1
            )
        }
    }

    data class Booted(
        val logoutPerformed: Boolean = false
    ) : BootState

    sealed interface Error : BootState {
        data class Retry(
            val failedSequence: Booting,
            val cause: BootStateErrorCause,
        ) : Error

        /**
         * Session carries neither a failed step nor a cause, unlike Retry.
         */
        data object Session : Error
    }
}
