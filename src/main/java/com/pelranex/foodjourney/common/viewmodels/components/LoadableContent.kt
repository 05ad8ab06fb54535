/*
 * Loading is one shared object; Text carries the label shown once the work ends.
 */
package com.pelranex.foodjourney.common.viewmodels.components

/** What a button shows: a spinner while its work runs, or its label. */
sealed class LoadableContent {
    data object Loading : LoadableContent()

    data class Text(val text: String) : LoadableContent()
}
