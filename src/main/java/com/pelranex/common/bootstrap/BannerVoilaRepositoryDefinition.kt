/*
 * Selects the VoilaRepository for the current banner, and bannerModule registers it as a single.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.voila.repository.VoilaRepository
import com.pelranex.common.voila.repository.VoilaRepositoryEmpty
import com.pelranex.common.voila.repository.VoilaRepositoryImpl
import org.koin.core.definition.Definition

val BannerVoilaRepositoryDefinition: Definition<VoilaRepository> = {
    when (Banner.current.value) {
        // IGA gets the implementation with four Koin-resolved dependencies, while Thrifty Foods
        // gets VoilaRepositoryEmpty.
        Banner.IGA -> VoilaRepositoryImpl(get(), get(), get(), get())
        Banner.THRIFTY_FOODS -> VoilaRepositoryEmpty()
    }
}
