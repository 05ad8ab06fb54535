package com.pelranex.foodjourney.common.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.newSingleThreadContext

/**
 * Mutable so tests or hosts can swap dispatchers; data sources read IO once when constructed, so
 * swap before they are created.
 */
object FJDispatchers {

    /**
     * Dispatcher commonly used for CPU-intensive tasks.
     *
     * Can be easily overridden.
     */
    var Default: CoroutineDispatcher = Dispatchers.Default

    /**
     * Dispatcher commonly used for IO operations.
     *
     * Backed by a single thread named "IO".
     *
     * Can be easily overridden.
     */
    var IO: CoroutineDispatcher = newSingleThreadContext("IO").limitedParallelism(100)
}
