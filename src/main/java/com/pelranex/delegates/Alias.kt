/*
 * Property delegate that forwards every read and write of the delegated property to another
 * mutable property.
 */
package com.pelranex.delegates

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

class Alias<T>(private val delegate: KMutableProperty0<T>) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = delegate.get()
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = delegate.set(value)
}
