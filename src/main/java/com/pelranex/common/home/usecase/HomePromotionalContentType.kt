/*
 * Lists six kinds of home promotional content, with no fields or behaviour.
 */
package com.pelranex.common.home.usecase

enum class HomePromotionalContentType {
    TADA,
    STAMPS,
    OFFERS,
    FLYERS,
    BANNER_PROMOTION,
    HOCKEY_PROMOTION
}
