/*
 * Holds the dispatchers used by the factory scopes and the disk cache. Both are vars, so callers
 * can replace them.
 */
package com.pelranex.common.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.newSingleThreadContext

object PelranexDispatchers {
    var default: CoroutineDispatcher = Dispatchers.Default
    var IO: CoroutineDispatcher = newSingleThreadContext(name = "IO").limitedParallelism(100)
}
