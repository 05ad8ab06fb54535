package com.dralanor.trikot.viewmodels.declarative

import kotlin.reflect.KClass

/**
 * Marks a view model that adds published properties to those of [superClass].
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class PublishedSubClass(val superClass: KClass<*>)
