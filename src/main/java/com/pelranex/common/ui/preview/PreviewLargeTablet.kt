/*
 * Declares PreviewLargeTablet, an empty annotation with no parameters or meta-annotations.
 */
package com.pelranex.common.ui.preview

annotation class PreviewLargeTablet
