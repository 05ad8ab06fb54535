/*
 * A Throwable with no message, available on error paths to mark a cancelled account deletion.
 */
package com.pelranex.common.more.viewmodel

class DeleteAccountCancelled : Throwable()
