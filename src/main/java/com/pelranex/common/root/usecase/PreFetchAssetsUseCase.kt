/*
 * Declares a single non-suspending fetch call that returns nothing to its caller.
 */
package com.pelranex.common.root.usecase

interface PreFetchAssetsUseCase {
    fun fetch()
}
