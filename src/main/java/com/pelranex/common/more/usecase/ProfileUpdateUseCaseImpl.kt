/*
 * Provides the fixed profile update menu: one untitled section with two rows, one to modify the
 * account and one to delete it, both drawn with the more-arrow image. The content does not depend
 * on any state or input, so every call builds an identical MoreViewData and emits it through
 * just().
 */
package com.pelranex.common.more.usecase

import com.dralanor.trikot.streams.reactive.just
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class ProfileUpdateUseCaseImpl : ProfileUpdateUseCase {
    /**
     * Row order is modify account, then delete account.
     */
    override fun profileUpdateContent(): Publisher<MoreViewData> =
        MoreViewData(
            listOf(
                MoreSectionViewData.Standard(
                    identifier = "",
                    items = listOf(
                        MoreItemViewData(
                            type = MoreItemViewData.Type.MODIFY_ACCOUNT,
                            image = CommonImageResource.MORE_SECTION_PROFILE_UPDATE,
                            title = KWordTranslation.SECTION_TITLE_PROFILE_UPDATE_MODIFY_ACCOUNT,
                            rightImage = CommonImageResource.MORE_ARROW
                        ),
                        MoreItemViewData(
                            type = MoreItemViewData.Type.DELETE_ACCOUNT,
                            image = CommonImageResource.MORE_SECTION_DELETE_ACCOUNT,
                            title = KWordTranslation.SECTION_TITLE_PROFILE_UPDATE_DELETE_ACCOUNT,
                            rightImage = CommonImageResource.MORE_ARROW
                        )
                    )
                )
            )
        ).just()
}
