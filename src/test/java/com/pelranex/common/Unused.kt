package com.pelranex.common

import java.lang.reflect.Proxy

/** A dependency that the test never calls: any call fails, naming the method. */
inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("unused: ${method.name}") } as T
