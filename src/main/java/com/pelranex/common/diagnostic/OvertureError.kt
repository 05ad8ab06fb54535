/*
 * Typed failure for server responses, with one subclass per cause. Each carries the request's HTTP
 * data and a message prefixed with OvertureError and the cause name.
 */
package com.pelranex.common.diagnostic

public sealed class OvertureError(message: String) : IllegalStateException("OvertureError.$message") {

    public abstract val httpData: OvertureHttpData

    public data class BadAuthToken (
        override val httpData: OvertureHttpData
    ) : OvertureError("BadAuthToken $httpData")

    public data class NotFound(
        override val httpData: OvertureHttpData
    ) : OvertureError("NotFound $httpData")

    public data class OutsideOfCanada(
        override val httpData: OvertureHttpData
    ) : OvertureError("OutsideOfCanada $httpData")

    public data class ServersAreDown(
        override val httpData: OvertureHttpData
    ) : OvertureError("ServersAreDown $httpData")

    public data class Unknown(
        override val httpData: OvertureHttpData
    ) : OvertureError("Unknown $httpData")

    /**
     * This runs after the base exception is built, so every instance prints its message as soon as
     * it is created.
     */
    init {
        println(this.message)
    }
}
