/*
 * A Throwable with no message, available on error paths to mark a successful account deletion.
 */
package com.pelranex.common.more.viewmodel

class DeleteAccountSuccessful : Throwable()
