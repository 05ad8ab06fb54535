/*
 * Builds background coroutine scopes and is registered with Koin as a single instance. Every call
 * returns a fresh scope with its own SupervisorJob, so a failing child does not cancel its
 * siblings or the scope. An exception handler that only prints the message catches uncaught
 * failures from launched coroutines.
 */
package com.pelranex.common.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import org.koin.core.annotation.Single

@Single
class CoroutineFactoryImpl: CoroutineFactory {

    /**
     * Runs on the shared default dispatcher; the printed prefix tells background failures apart
     * from IO ones.
     */
    override fun buildBackgroundCoroutineScope() = CoroutineScope(
        PelranexDispatchers.default + SupervisorJob() + object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                println("CoroutineException background: ${exception.message}")
            }
        }
    )

    /**
     * Same construction as the background scope, but on the IO dispatcher.
     */
    override fun buildBackgroundIOCoroutineScope() = CoroutineScope(
        PelranexDispatchers.IO + SupervisorJob() + object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                println("CoroutineException IO: ${exception.message}")
            }
        }
    )

}
