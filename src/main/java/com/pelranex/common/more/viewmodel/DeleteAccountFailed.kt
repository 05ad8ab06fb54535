/*
 * A Throwable carrying an optional message, for reporting a failed account deletion.
 */
package com.pelranex.common.more.viewmodel

class DeleteAccountFailed(message: String?) : Throwable(message)
