/*
 * Mixin interface that fades an optional logo image in and out through its view animator. Calls do
 * nothing while the image is null.
 */
package com.pelranex.util

import android.widget.ImageView

interface MadeInQcAnimation {
    var madeInQcImage: ImageView?

    fun animateInMadeInQuebecLogo() {
        madeInQcImage?.apply {
            animate().run {
                // Waits 1000 ms, then fades to fully opaque over 200 ms.
                setStartDelay(1000)
                alpha(1f)
                setDuration(200)
            }
        }
    }

    fun animateOutMadeInQuebecLogo() {
        madeInQcImage?.apply {
            animate().run {
                // Fades out immediately over 200 ms, with no delay.
                alpha(0f)
                setDuration(200)
            }
        }
    }
}
