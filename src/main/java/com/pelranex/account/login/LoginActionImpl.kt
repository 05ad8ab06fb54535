/*
 * Wraps a lambda as a LoginAction; execute() just calls it.
 */
package com.pelranex.account.login

class LoginActionImpl(val loginAction: () -> Unit) : LoginAction {
    override fun execute() {
        loginAction()
    }
}
