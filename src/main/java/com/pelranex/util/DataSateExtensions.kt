/*
 * Maps a SCRATCHStateData into a DataState and runs the converter on the carried data in every
 * branch. A pending state stays pending, a state with errors becomes an error state holding a new
 * Throwable, and any other state becomes data.
 */
package com.pelranex.util

import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.trikot.datasources.DataState

fun <JAVA_TYPE, KOTLIN_TYPE> SCRATCHStateData<JAVA_TYPE>.toDataState(converter: (JAVA_TYPE) -> KOTLIN_TYPE): DataState<KOTLIN_TYPE, Throwable> {
    return when {
        // Pending is checked before errors, so a state that is both is reported as pending.
        isPending() -> {
            // The cast is unchecked, so null data can reach the converter here, and converters
            // must accept it.
            val mappedData = converter(data as JAVA_TYPE)
            DataState.pending(mappedData)
        }
        hasErrors() -> {
            val mappedData = converter(data as JAVA_TYPE)
            DataState.error(Throwable(), mappedData)
        }
        else -> {
            // Here we must invoke !! because converters cannot guarantee not-null after input not-null
            val mappedData = converter(data as JAVA_TYPE)!!
            DataState.data(mappedData)
        }
    }
}
