/*
 * A single operation with no arguments that a login flow can run.
 */
package com.pelranex.account.login

interface LoginAction {
    fun execute()
}
