/*
 * Reads the value or the error out of a DataState, whatever its variant.
 */
package com.pelranex.common.helper

import com.dralanor.trikot.datasources.DataState

class DataStateHelper<T> {

    /**
     * Every variant carries a value, so Pending and Error return whatever value they hold, which
     * can be null.
     */
    fun getData(dataState: DataState<T, Throwable>): T? =
        when (dataState) {
            is DataState.Pending -> dataState.value
            is DataState.Data -> dataState.value
            is DataState.Error -> dataState.value
        }

    /**
     * Only Error yields a Throwable; Pending and Data both give null.
     */
    fun getError(dataState: DataState<T, Throwable>): Throwable? =
        when (dataState) {
            is DataState.Pending,
            is DataState.Data,
            -> null
            is DataState.Error -> dataState.error
        }
}
