/*
 * Top-level shortcut that returns a fresh preview attributed-text view model.
 */
package com.pelranex.common.viewmodels.voila.preview

fun previewAttributedTextViewModel() = PreviewAttributedTextViewModel()
