/*
 * Hosts two child fragments, the shopping lists screen and the meal planner home, inside one tab,
 * and switches between them according to the view model's content value. On first view creation
 * both children are added hidden, then a subscription shows the selected child and hides the other
 * with a fade. The host's visibility changes, routes, results and resets are passed down to the
 * children. Child fragments are found by tags built from the ListTabContent constant names, so the
 * tags used when adding and when looking up must stay the same.
 */
package com.pelranex.shoppinglistandtada.shoppinglists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.dralanor.coffeeshop.extensions.multiLet
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.android.factory.LifecycleAwareViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelComponentFactory
import com.pelranex.BaseFragment
import com.pelranex.BaseViewModelFragment
import com.pelranex.R
import com.pelranex.common.CommonUpdatableFragment
import com.pelranex.common.main.viewmodel.LegacyScreen
import com.pelranex.databinding.FragmentListTadaBinding
import com.pelranex.mealplanner.home.MealPlannerHomeFragment
import com.pelranex.shared.UpdatableFragment
import com.pelranex.shoppinglist.list.ListOfShoppingListsFragment
import com.pelranex.util.tabNavigableFragment
import com.pelranex.viewmodel.shoppinglist.tab.ListTabContent
import com.pelranex.viewmodel.shoppinglist.tab.ListTabNavigationDelegate
import com.pelranex.viewmodel.shoppinglist.tab.ListTabViewModel
import com.pelranex.viewmodel.shoppinglist.tab.ListTabViewModelMeta

@ItchInjectable
class ListTabFragment : BaseViewModelFragment<ListTabViewModel, ListTabNavigationDelegate>(), ListTabNavigationDelegate,
        UpdatableFragment {
    override val legacyScreen: LegacyScreen = LegacyScreen.TabLists

    private lateinit var binding: FragmentListTadaBinding

    /**
     * Only the child currently shown passes isVisible, so only the selected content is told the
     * tab appeared.
     */
    override fun onBecameVisible() {
        super.onBecameVisible()
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment.isVisible) {
                fragment.tabNavigableFragment?.onBecameVisible()
            }
        }

    }

    /**
     * The child that is switched away from is already told it is hidden in subscribeToContent, so
     * here only the shown child needs the call.
     */
    override fun onBecameHidden() {
        super.onBecameHidden()
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment.isVisible) {
                fragment.tabNavigableFragment?.onBecameHidden()
            }
        }
    }

    /**
     * The provider is scoped to this fragment, so the same wrapper, and therefore the same
     * ListTabViewModel, is returned across view recreations instead of being rebuilt from
     * componentFactory each time.
     */
    override fun createViewModel(): ListTabViewModel {
        val componentFactory = this.componentFactory
        val fragmentLifecycle = lifecycle
        val provider = ViewModelProviders.of(
                this@ListTabFragment,
                WrapperViewModelComponentFactory(componentFactory, ListTabViewModel::class.java, fragmentLifecycle)
        )
        val key = ListTabViewModel::class.java.canonicalName ?: ""
        // Without a lifecycle the plain wrapper is used, otherwise the wrapper follows the lifecycle
        val model = if (fragmentLifecycle == null) {
            provider.get(key, ViewModelWrapper::class.java).viewModel()
        } else {
            provider.get(key, LifecycleAwareViewModelWrapper::class.java).also {
                it.observeLifecycle(fragmentLifecycle)
            }.viewModel()
        }
        // The cast throws if the wrapper stored under this key holds another view model type.
        return model as ListTabViewModel
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
            subscriptionManager: SCRATCHSubscriptionManager
    ): View {
        binding = DataBindingUtil.inflate<FragmentListTadaBinding>(inflater, R.layout.fragment_list_tada, container, false).also {
            it.viewModel = viewModel
        }

        return binding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
            subscriptionManager: SCRATCHSubscriptionManager
    ) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)

        val theListsFragment = ListOfShoppingListsFragment.newInstance()
        val theTADAFragment = MealPlannerHomeFragment.newInstance()

        // After the fragment is recreated, the child manager restores both children under their
        // tags, so adding them again would create duplicates. Both start hidden and the content
        // subscription decides which appears. commitNow attaches them at once so the tag lookups
        // in subscribeToContent can find them.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction()
                    .add(R.id.fragment_shopping_lists, theListsFragment, ListTabContent.LISTS.name)
                    .add(R.id.fragment_tada, theTADAFragment, ListTabContent.TADA.name)
                    .hide(theListsFragment)
                    .hide(theTADAFragment)
                    .commitNow()
        }
        subscribeToContent(subscriptionManager)

    }

    // Shows the fragment of the selected content and hides the other one
    private fun subscribeToContent(subscriptionManager: SCRATCHSubscriptionManager) {
        // Fragment transactions must run on the main thread, hence observeOn. For example,
        // emitting TADA shows the fragment tagged "TADA" and hides the one tagged "LISTS". A null
        // value, or a missing child for either tag, leaves the screen unchanged.
        viewModel.observeOne(ListTabViewModelMeta.content)
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(subscriptionManager, object : SCRATCHObserver<ListTabContent?>() { override fun onNext(value: ListTabContent?) {
                    value?.let { content ->
                        childFragmentManager.findFragmentByTag(content.name)?.let { shownFragment ->
                            childFragmentManager.findFragmentByTag(content.other.name)?.let { hiddenFragment ->
                                childFragmentManager.beginTransaction().setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                                        .hide(hiddenFragment)
                                        .show(shownFragment)
                                        .commit()

                                // While the whole tab is in the background the newly shown child
                                // is not told it is visible, but the hidden child is always told
                                // it is hidden.
                                if (this@ListTabFragment.isVisible) {
                                    shownFragment.tabNavigableFragment?.onBecameVisible()
                                }
                                hiddenFragment.tabNavigableFragment?.onBecameHidden()
                            }
                        }
                    }
                } })
    }


    /**
     * Maps each content to its counterpart. Because the when is exhaustive, adding a
     * ListTabContent value requires a new branch here.
     */
    private val ListTabContent.other: ListTabContent
        get() = when (this) {
            ListTabContent.LISTS -> ListTabContent.TADA
            ListTabContent.TADA -> ListTabContent.LISTS
        }


    /**
     * The route reaches the view model first, then every child. A child that implements both
     * interfaces receives both calls, the second one with the route's persistableString.
     */
    override fun update(route: SCRATCHRoute?) {
        if (route == null){
            return
        }

        viewModel.update(route)
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is UpdatableFragment) {
                fragment.update(route)
            }
            if (fragment is CommonUpdatableFragment) {
                fragment.update(route.persistableString)
            }
        }
    }

    /**
     * Results always go to the lists child. The cast throws if no fragment carries the LISTS tag.
     */
    override fun handleResult(resultKey: String?, resultSerializedData: String?) {
        multiLet(resultKey, resultSerializedData) { key, data ->
            val fragment = childFragmentManager.findFragmentByTag(ListTabContent.LISTS.name) as ListOfShoppingListsFragment
            fragment.handleResult(key, data)
        }
    }

    /**
     * Every child must be a BaseFragment, or the cast throws partway through the loop.
     */
    override fun reset() {
        childFragmentManager.fragments.forEach {
            (it as BaseFragment).reset()
        }
    }
}
