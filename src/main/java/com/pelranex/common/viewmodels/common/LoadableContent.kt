/*
 * Marks content that can report whether it is still loading.
 */
package com.pelranex.common.viewmodels.common

interface LoadableContent {
    val isLoading: Boolean
}
