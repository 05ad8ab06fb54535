/*
 * Button layouts: image before text, or text before image.
 */
package com.pelranex.common.viewmodels.common

enum class PelranexButtonLayout {
    IMAGE_TEXT,
    TEXT_IMAGE
}
