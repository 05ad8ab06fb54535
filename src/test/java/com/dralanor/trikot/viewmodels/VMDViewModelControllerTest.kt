/*
 * Checks how screens obtain their controllers. The test application exposes
 * ScreenControllerFactory, and the tests expect AndroidViewModelProviderFactory to build a
 * ScreenController through it: createDetail when navigation data is given, createHome when it is
 * null. A second lookup from the same activity is expected to return the same controller.
 * ScreenController records its appearance hooks in events.
 */
package com.dralanor.trikot.viewmodels

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate
import com.dralanor.trikot.viewmodels.declarative.controller.VMDViewModelController
import com.dralanor.trikot.viewmodels.declarative.controller.VMDViewModelControllerFactory
import com.dralanor.trikot.viewmodels.declarative.controller.factory.AndroidViewModelProviderFactory
import com.dralanor.trikot.viewmodels.declarative.controller.factory.ViewModelControllerFactoryProvidingApplication
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class ControllerTestApplication : Application(), ViewModelControllerFactoryProvidingApplication {
    override val viewModelControllerFactory = ScreenControllerFactory()
}

class ScreenControllerFactory : VMDViewModelControllerFactory {
    /**
     * The no-argument creator; the second test shows it is chosen when the navigation data is
     * null.
     */
    fun createHome() = ScreenController("home")
    /**
     * Takes its title from the navigation data, so the detail screen's title is "42".
     */
    fun createDetail(navigationData: DetailNavigationData) = ScreenController(navigationData.id)
}

data class DetailNavigationData(val id: String)

class ScreenController(val title: String) : VMDViewModelController<VMDViewModelImpl, VMDNavigationDelegate>() {
    /**
     * The view model shares the controller's cancellableManager, so its bindings end together with
     * the controller.
     */
    override val viewModel = VMDViewModelImpl(cancellableManager)
    val events = mutableListOf<String>()

    /**
     * The expected events show this hook runs once and before the first "appear", even across two
     * onAppear calls.
     */
    override fun onAppearFirst() {
        events += "first"
    }

    override fun onAppear() {
        super.onAppear()
        events += "appear"
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ControllerTestApplication::class)
class VMDViewModelControllerTest {
    @Test
    fun screenGetsItsControllerFromTheApplicationFactoryAndKeepsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val detail = AndroidViewModelProviderFactory.with(activity, DetailNavigationData("42")).get(ScreenController::class.java)
        // The lookup passes null data yet gets the existing detail controller back, so the data
        // only matters when a controller is first created.
        val again = AndroidViewModelProviderFactory.with(activity, null).get(ScreenController::class.java)
        detail.onAppear()
        detail.onAppear()

        assertEquals("42", detail.title)
        assertSame(detail, again)
        assertEquals(listOf("first", "appear", "appear"), detail.events)
    }

    @Test
    fun controllerWithoutNavigationDataComesFromTheNoArgumentMethodAndEndsWithItsScreen() {
        val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()

        val home = AndroidViewModelProviderFactory.with(activityController.get(), null).get(ScreenController::class.java)
        var bindingEnded = false
        // Registers a cancellable whose run flips the flag, showing that the controller's manager
        // is cancelled.
        home.cancellableManager.add { bindingEnded = true }
        // Driving the activity through to destroy is what must end the controller and cancel its
        // manager.
        activityController.pause().stop().destroy()

        assertEquals("home", home.title)
        assertTrue(bindingEnded)
    }
}
