/*
 * Creates screen controllers through Android's ViewModelProvider. The with overloads check that
 * the application supplies a controller factory and build a provider on the owner's view model
 * store. Android calls create only when that store lacks the controller, so navigationData matters
 * only on first creation. create finds a public factory method returning the requested class by
 * reflection and invokes it.
 */
package com.dralanor.trikot.viewmodels.declarative.controller.factory

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dralanor.trikot.viewmodels.declarative.controller.VMDViewModelControllerFactory
import java.lang.reflect.Method

/** An application that hands out the factory of its screens' controllers. */
interface ViewModelControllerFactoryProvidingApplication {
    val viewModelControllerFactory: VMDViewModelControllerFactory
}

/**
 * Builds the controllers that a screen asks for by class, through the creation method of the
 * application's [VMDViewModelControllerFactory] that returns that class; a method taking one
 * argument receives the screen's navigation data. The controllers live in the screen's
 * view model store, so they survive configuration changes.
 */
class AndroidViewModelProviderFactory(
    private val controllerFactory: VMDViewModelControllerFactory,
    private val navigationData: Any?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val method = creationMethod(modelClass)
            ?: throw IllegalArgumentException(
                "${controllerFactory::class.java.name} has no method creating ${modelClass.name}" +
                    if (navigationData != null) " from ${navigationData::class.java.name}" else ""
            )
        // invoke passes navigationData only to a one-argument method. An exception thrown inside
        // the creation method reaches the caller wrapped in InvocationTargetException.
        val controller = if (method.parameterCount == 0) method.invoke(controllerFactory) else method.invoke(controllerFactory, navigationData)
        // cast yields null when the creation method returned null, and the !! then throws a
        // NullPointerException.
        return modelClass.cast(controller)!!
    }

    private fun creationMethod(modelClass: Class<*>): Method? {
        // methods lists public methods, inherited ones included; any method whose return type is
        // the requested class or a subtype of it qualifies.
        val candidates = controllerFactory::class.java.methods.filter { modelClass.isAssignableFrom(it.returnType) }
        val withData = candidates.firstOrNull {
            it.parameterCount == 1 && navigationData != null && it.parameterTypes[0].isInstance(navigationData)
        }
        // Example: when navigationData is a HomeData, homeController(data: HomeData) wins over
        // homeController(). With null data, only a zero-argument method can be chosen, and with no
        // candidate create throws.
        return withData ?: candidates.firstOrNull { it.parameterCount == 0 }
    }

    companion object {
        fun with(activity: FragmentActivity, navigationData: Any?): ViewModelProvider =
            provider(activity, activity.application, navigationData)

        fun with(fragment: Fragment, navigationData: Any?): ViewModelProvider =
            provider(fragment, fragment.requireActivity().application, navigationData)

        private fun provider(owner: ViewModelStoreOwner, application: Application, navigationData: Any?): ViewModelProvider {
            val factoryProvider = application as? ViewModelControllerFactoryProvidingApplication
                ?: throw IllegalStateException("${application::class.java.name} must implement ViewModelControllerFactoryProvidingApplication")
            return ViewModelProvider(owner, AndroidViewModelProviderFactory(factoryProvider.viewModelControllerFactory, navigationData))
        }
    }
}
