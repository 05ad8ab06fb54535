/*
 * Reads navigation data from a fragment's arguments and obtains fragment-scoped view models from
 * the shared provider factory, passing that data along when present.
 */
package com.pelranex.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dralanor.trikot.viewmodels.declarative.controller.factory.AndroidViewModelProviderFactory
import kotlin.reflect.KClass

/**
 * block parses the JSON string stored under NAVIGATION_DATA; a missing string and a null parse
 * result both throw IllegalStateException.
 */
inline fun <reified T> Fragment.navigationDataFromJson(block: (navigationData: String) -> T?): T {
    val navigationDataJson = arguments?.getString(NAVIGATION_DATA)
    val navigationData = navigationDataJson?.let {
        block(it)
    }

    return navigationData ?: throw IllegalStateException(
        "Navigation data not provided, " + "make sure that navigation data is " +
                "passed in the fragment arguments"
    )
}

fun <T : ViewModel> Fragment.getViewModelController(requestedClass: KClass<T>): T {
    return AndroidViewModelProviderFactory.with(this, null).get(requestedClass.java)
}

fun <T : ViewModel> Fragment.getViewModelController(
    requestedClass: KClass<T>,
    navigationData: Any?
): T {
    // Null falls back to the one-argument overload, which hands null to the factory.
    if (navigationData == null) return getViewModelController(requestedClass)
    return AndroidViewModelProviderFactory.with(this, navigationData).get(requestedClass.java)
}
