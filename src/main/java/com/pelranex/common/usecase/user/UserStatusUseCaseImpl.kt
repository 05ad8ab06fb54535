/*
 * Adapts the repository's login state to a Reactive Streams publisher by converting the coroutine
 * Flow from the isLoggedIn extension with asPublisher.
 */
package com.pelranex.common.usecase.user

import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.gigya.isLoggedIn

import kotlinx.coroutines.reactive.asPublisher

import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class UserStatusUseCaseImpl(
    private val gigyaRepository: GigyaRepository,
) : UserStatusUseCase {
    override fun isLoggedIn(): Publisher<Boolean> {
        return gigyaRepository.isLoggedIn().asPublisher()
    }
}
