/*
 * Lists the banner kinds that a RootBannerViewData.Value carries in bannerType.
 */
package com.pelranex.common.root.usecase

enum class BannerType {
    NONE,
    NO_INTERNET,
    COMMUNICATION_ERROR,
    AUTHENTICATION_ERROR,
    OUTSIDE_OF_CANADA,
}
