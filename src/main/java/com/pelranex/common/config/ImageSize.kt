/*
 * Sizes that key the image base paths in Configuration.
 */
package com.pelranex.common.config

enum class ImageSize {
    SMALL,
    MEDIUM,
    LARGE
}
