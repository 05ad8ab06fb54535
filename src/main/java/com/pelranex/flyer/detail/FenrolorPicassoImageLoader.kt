/*
 * Adapts Picasso to the SFML ImageLoader.Loader interface. loadInto wraps each ImageTarget in a
 * Picasso Target, which forwards the loaded bitmap or the failure and then removes its map entry.
 * cancelTarget cancels the Picasso request stored for a given target.
 */
package com.pelranex.flyer.detail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.fenrolor.sfml.helpers.ImageLoader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class FenrolorPicassoImageLoader : ImageLoader.Loader {

    /**
     * Picasso holds Targets only weakly, so this map keeps each anonymous Target alive until its
     * callback fires; a second loadInto for the same ImageTarget replaces the entry.
     */
    private val targetMap = mutableMapOf<ImageLoader.ImageTarget, Target>()

    override fun loadInto(url: String, target: ImageLoader.ImageTarget) {
        val picassoTarget = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                target.onBitmapLoaded(bitmap)
                targetMap.remove(target)
            }

            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                target.onBitmapFailed()
                targetMap.remove(target)
            }

            @Suppress("EmptyFunctionBlock")
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                // Do Nothing
            }
        }
        targetMap[target] = picassoTarget

        Picasso.get().load(url)
            .noPlaceholder()
            .into(picassoTarget)
    }

    override fun cancelTarget(target: ImageLoader.ImageTarget?) {
        targetMap[target]?.let {
            Picasso.get().cancelRequest(it)
        }
    }

}
