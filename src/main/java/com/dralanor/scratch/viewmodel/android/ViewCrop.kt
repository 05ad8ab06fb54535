/*
 * Lists the crop shapes a view can use; only CIRCLE exists.
 */
package com.dralanor.scratch.viewmodel.android

enum class ViewCrop {
    CIRCLE
}
