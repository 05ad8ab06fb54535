/*
 * Reports whether a user is logged in, as a reactive stream.
 */
package com.pelranex.common.usecase.user

import org.reactivestreams.Publisher

interface UserStatusUseCase {
    fun isLoggedIn(): Publisher<Boolean>
}
