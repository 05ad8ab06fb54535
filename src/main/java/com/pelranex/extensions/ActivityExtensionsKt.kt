/*
 * Looks up view models scoped to an activity through the shared provider factory, optionally
 * passing it navigation data.
 */
package com.pelranex.extensions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.dralanor.trikot.viewmodels.declarative.controller.factory.AndroidViewModelProviderFactory
import kotlin.reflect.KClass

fun <T : ViewModel> FragmentActivity.getViewModelController(requestedClass: KClass<T>): T {
    return AndroidViewModelProviderFactory.with(this, null).get(requestedClass.java)
}

/**
 * Passes navigationData to the factory as given, so a null here behaves like the one-argument
 * overload.
 */
fun <T : ViewModel> FragmentActivity.getViewModelController(
    requestedClass: KClass<T>,
    navigationData: Any?
): T {
    return AndroidViewModelProviderFactory.with(this, navigationData).get(requestedClass.java)
}
