/*
 * Callback for a view to turn a blocking loading state on or off.
 */
package com.pelranex.shoppinglist

interface BlockingLoadingListener {
    fun setBlockingLoading(isLoading: Boolean)
}
