/*
 * Returns true only for an HttpResponseException whose status equals code.
 */
package com.pelranex.common.extensions

import com.dralanor.trikot.http.HttpResponseException

fun Throwable.isHttpErrorCode(code: Int) = (this as? HttpResponseException)?.httpResponse?.statusCode == code
