/*
 * Checks with Robolectric that a ClearCartButton follows the controller's cart state only while it
 * is attached, and reacts once per event even when initialized twice. Its dependencies sit in the
 * AndroidScope as dynamic-proxy stubs built by stub. Every call on the string-source stub adds one
 * to titleUpdates, which the test uses as its count of reactions. The test drives the cart state
 * by hand with an error state.
 */
package com.pelranex.shoppinglist

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.scratch.core.event.SCRATCHObservables
import com.dralanor.scratch.core.event.SCRATCHStateData
import com.dralanor.scratch.core.operation.SCRATCHError
import com.dralanor.scratch.java.SCRATCHMockConfiguratorJava
import com.pelranex.AndroidScope
import com.pelranex.controller.ShoppingListController
import com.pelranex.controller.viewdata.ShoppingListDetailViewData
import com.pelranex.model.Cart
import com.pelranex.service.AnalyticsService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClearCartButtonTest {

    /**
     * The controller stub hands out this subject for getShoppingCartState, so notifyEvent here is
     * what the button observes.
     */
    private val cartState = SCRATCHObservables.behaviorSubject<SCRATCHStateData<Cart>>()
    /**
     * Counts each call on the LocalizedStringSource stub, whatever the method, so it stands for
     * how many times the button looked up text.
     */
    private var titleUpdates = 0

    /**
     * Builds a JDK dynamic proxy of an interface. equals, hashCode and toString keep identity
     * behaviour. Every other method returns answer(method name) and ignores its arguments.
     */
    private fun <T> stub(type: Class<T>, answer: (String) -> Any?): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> type.name
                else -> answer(method.name)
            }
        }
    )

    @Test
    fun onlyAnAttachedButtonFollowsTheCartStateAndOnlyOnce() {
        SCRATCHMockConfiguratorJava.setup()
        val scope = AndroidScope.get()
        scope.registerInjector(ClearCartButton::class.java, ClearCartButton_ItchInjector(scope))
        scope.addSingleton(ShoppingListController::class.java, stub(ShoppingListController::class.java) { if (it == "getShoppingCartState") cartState else null })
        scope.addSingleton(AnalyticsService::class.java, stub(AnalyticsService::class.java) { null })
        scope.addSingleton(LocalizedStringSource::class.java, stub(LocalizedStringSource::class.java) { titleUpdates++; "title" })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = ClearCartButton(activity, Robolectric.buildAttributeSet().build())
        val listener = object : BlockingLoadingListener {
            override fun setBlockingLoading(isLoading: Boolean) {}
        }
        val viewData = stub(ShoppingListDetailViewData::class.java) { null }
        // An error state with code 500, so the button sees a failed cart load; the same state is
        // sent at each step.
        val failed = SCRATCHStateData.createWithError<Cart>(SCRATCHError(500, "down"), null)

        activity.setContentView(button)
        // Initializing a second time must not add a second subscription: the first event below has
        // to give one lookup, not two.
        button.initialize(viewData, listener)
        button.initialize(viewData, listener)
        cartState.notifyEvent(failed)
        assertEquals(1, titleUpdates)

        (button.parent as ViewGroup).removeView(button)
        // Once the button is removed from its parent, an event must cause no lookup.
        cartState.notifyEvent(failed)
        assertEquals(1, titleUpdates)

        // Attaching again resumes following: the reattach and one more event together take the
        // count from 1 to 3.
        activity.setContentView(button)
        cartState.notifyEvent(failed)
        assertEquals(3, titleUpdates)
    }
}
