/*
 * Lists the loading, empty, data and error states a preview shows.
 */
package com.pelranex.common.preview

enum class PreviewState { LOADING, EMPTY, DATA, ERROR }
