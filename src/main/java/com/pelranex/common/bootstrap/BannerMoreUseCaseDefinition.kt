/*
 * Builds the MoreUseCase variant that matches Banner.current whenever Koin resolves it.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.more.usecase.MoreUseCase
import com.pelranex.common.more.usecase.MoreUseCaseIGA
import com.pelranex.common.more.usecase.MoreUseCaseTF
import org.koin.core.definition.Definition

val BannerMoreUseCaseDefinition: Definition<MoreUseCase> = {
    when (Banner.current.value) {
        // Both variants take six Koin-resolved arguments, so constructor changes in either class
        // must be mirrored here.
        Banner.IGA -> MoreUseCaseIGA(get(), get(), get(), get(), get(), get())
        Banner.THRIFTY_FOODS -> MoreUseCaseTF(get(), get(), get(), get(), get(), get())
    }
}
