package com.pelranex.common.viewmodels.voila.preview

/**
 * Top-level shortcut that returns a preview dialog view model with the flag left at false.
 */
fun previewVoilaDialogViewModel() = PreviewVoilaDialogViewModel()
