/*
 * Prints boot log lines to standard output with a "BootState - " prefix, plus the stack trace when
 * an error is given.
 */
@file:JvmName("BootStateKt")

package com.pelranex.common.bootstrap

fun bootStateLog(
    log: String,
    error: Throwable? = null
) {
    println("BootState - $log")

    error?.let {
        println("BootState - ${it.stackTraceToString()}")
    }
}
