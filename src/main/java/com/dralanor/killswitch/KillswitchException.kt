package com.dralanor.killswitch

/**
 * The killswitch state could not be fetched or read.
 */
class KillswitchException(message: String, cause: Throwable? = null) : Exception(message, cause)
