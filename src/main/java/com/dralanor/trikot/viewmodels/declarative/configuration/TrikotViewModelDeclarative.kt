/*
 * Holds the app-wide image provider; initialize must run before any code reads imageProvider.
 */
package com.dralanor.trikot.viewmodels.declarative.configuration

import android.content.Context
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/** Maps shared image resources to the app's drawables. */
interface VMDImageProvider {
    fun resourceIdForResource(resource: VMDImageResource, context: Context): Int?
}

object TrikotViewModelDeclarative {
    /**
     * Reading it before initialize throws; a later initialize call replaces the provider.
     */
    lateinit var imageProvider: VMDImageProvider
        private set

    fun initialize(imageProvider: VMDImageProvider) {
        this.imageProvider = imageProvider
    }
}
