package com.salesforce.marketingcloud.cdp

/**
 * Provides the status of the CDP SDK Initialization process.
 *
 */
interface InitializationStatus {

    /**
     * Returns the current status of the initialization process.
     */
    val status: Int

    /**
     * Status codes: 1 means success, -1 means failure.
     */
    companion object {

        /**
         * Initialization was successful
         */
        const val SUCCESS: Int = 1

        /**
         * Initialitzation was unsuccessful
         */
        const val FAILURE: Int = -1
    }
}
