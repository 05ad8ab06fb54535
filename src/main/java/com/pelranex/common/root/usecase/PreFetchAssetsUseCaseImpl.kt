/*
 * Koin's @Factory annotation builds a new instance for each injection request.
 */
package com.pelranex.common.root.usecase

import org.koin.core.annotation.Factory

@Factory
class PreFetchAssetsUseCaseImpl
: PreFetchAssetsUseCase {

    override fun fetch() {
        // No assets are prefetched.
    }
}
