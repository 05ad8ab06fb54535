/*
 * Names the two occasions on which a Voila dialog can be triggered.
 */
package com.pelranex.common.model.voila

enum class VoilaDialogTrigger {
    POST_AUTHENTICATION,
    ADD_TO_CART
}
