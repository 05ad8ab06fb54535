/*
 * Hosts a stack of fragments in a toolbar-and-frame layout and seeds the stack with the subclass's
 * initialFragment on a fresh launch. Pushes and pops run through the navigator's
 * performConsecutively on the lifecycle scope, telling the outgoing top fragment it is hidden and
 * the new top that it is visible. Popping the root finishes the activity instead. Fragment results
 * are forwarded to the current fragment when it handles results. The navigator is assigned in
 * onCreate, so every other override depends on onCreate having run first.
 */
package com.pelranex

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dralanor.coffeeshop.extensions.setGone
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.pelranex.common.viewmodels.topbar.TopBarViewModel
import com.pelranex.databinding.ActivitySimpleToolbarFrameBinding
import com.pelranex.main.UpdatableActivity
import com.pelranex.shared.SharedElement
import com.pelranex.util.resultHandlingFragment
import com.pelranex.util.tabNavigableFragment
import com.tunjid.androidx.navigation.Navigator
import com.tunjid.androidx.navigation.StackNavigator
import com.tunjid.androidx.navigation.stackNavigationController

/**
 * A subclass passing hideToolbar true gets the toolbar container hidden right after inflation;
 * setTopBarViewModel still binds to it.
 */
@ItchInjectable
abstract class BaseFragmentContainerActivity(private val hideToolbar: Boolean = false) : BaseSubscriptionActivity(),
    UpdatableActivity, Navigator.Controller {

    private lateinit var binding: ActivitySimpleToolbarFrameBinding

    override lateinit var navigator: StackNavigator

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_toolbar_frame)

        if (hideToolbar) {
            binding.toolbarContainer.setGone()
        }

        // Reading value resolves the controller right away, so navigator can be used in the lines
        // below.
        navigator = stackNavigationController(
            R.id.main_container
        ).value
        navigator.apply {

            // Add the first fragment if being launched for the first time
            with(savedInstanceState) {
                // A restored instance skips this push, so the initial fragment is not added again
                // on top of the saved stack.
                if (this == null) push(initialFragment())
            }

            // Add animations for all operations
            setTransactionModifier { transaction, _ ->
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.no_movement,
                    R.anim.no_movement,
                    R.anim.slide_out_right
                )
            }
        }
    }

    abstract fun initialFragment(): Fragment

    override fun onResume(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onResume(subscriptionManager)
        // Resuming the activity tells the top fragment again that it is visible.
        navigator.current?.tabNavigableFragment?.onBecameVisible()
    }

    override fun setTopBarViewModel(topBarViewModel: TopBarViewModel) {
        binding.toolbarContainer.setViewModel(true, topBarViewModel)
    }

    override fun pushFragment(fragment: Fragment, sharedElement: SharedElement?) {
        // The hide, push and show steps run in order inside one consecutive operation, so current
        // refers to the old top before the push and to the new top after it.
        navigator.performConsecutively(lifecycleScope) { suspendingNavigator ->
            suspendingNavigator.current?.tabNavigableFragment?.onBecameHidden()
            suspendingNavigator.push(fragment)
            suspendingNavigator.current?.tabNavigableFragment?.onBecameVisible()
        }
    }

    override fun popFragment() {
        // With nothing below the current fragment, back leaves the activity rather than emptying
        // the container.
        if (navigator.isRoot()) finish() else navigator.performConsecutively(lifecycleScope) { suspendingNavigator ->
            suspendingNavigator.current?.tabNavigableFragment?.onBecameHidden()
            suspendingNavigator.pop()
            suspendingNavigator.current?.tabNavigableFragment?.onBecameVisible()
        }
    }

    override fun setFragmentResult(resultKey: String?, resultSerializedData: String?) {
        super.setFragmentResult(resultKey, resultSerializedData)
        navigator.current?.resultHandlingFragment?.handleResult(resultKey, resultSerializedData)
    }
}

/**
 * True when the stack holds no fragment below the current one.
 */
private fun StackNavigator.isRoot() = previous == null
