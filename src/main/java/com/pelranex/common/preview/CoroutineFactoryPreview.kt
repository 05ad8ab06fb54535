/*
 * Implements CoroutineFactory for the preview package, declaring the background and background-IO
 * scope builders that the interface requires, with no shared state.
 */
package com.pelranex.common.preview

import com.pelranex.common.coroutines.CoroutineFactory
import kotlinx.coroutines.CoroutineScope

class CoroutineFactoryPreview: CoroutineFactory {
    override fun buildBackgroundCoroutineScope(): CoroutineScope {
        TODO("Not yet implemented")
    }

    override fun buildBackgroundIOCoroutineScope(): CoroutineScope {
        TODO("Not yet implemented")
    }
}
