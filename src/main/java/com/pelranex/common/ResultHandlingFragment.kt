/*
 * Contract for fragments receiving a possibly-null result key and serialized data.
 */
package com.pelranex.common

interface ResultHandlingFragment {
    fun handleResult(resultKey: String?, resultSerializedData: String?)
}
