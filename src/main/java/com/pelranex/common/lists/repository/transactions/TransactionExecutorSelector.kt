package com.pelranex.common.lists.repository.transactions

import org.reactivestreams.Publisher

/**
 * Interface for selecting the appropriate transaction executor and data source
 * based on the current user session state.
 */
interface TransactionExecutorSelector {
    /**
     * The current transaction executor (logged in vs anonymous)
     */
    val transactionExecutor: Publisher<TransactionExecutor>

    /**
     * The current DataSource
     */
    val internalDataSource: Publisher<InternalDataSource>
}
