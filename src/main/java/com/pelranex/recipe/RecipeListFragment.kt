/*
 * Fragment that shows recipes in a grid and forwards detail navigation. createViewModel fetches a
 * RecipeListViewModel through ViewModelProviders with a wrapper factory, so the fragment, as
 * owner, keeps one instance per key. onCreateView inflates the binding and makes the fragment the
 * view model's navigation delegate. onViewCreated then configures the RecyclerView and subscribes
 * to the view model's grid, pushing each non-null grid into the shared adapter on the UI thread.
 * The binding is lateinit, so setupRecyclerView and reset depend on onCreateView having run.
 */
package com.pelranex.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import com.dralanor.coffeeshop.util.screen.DimenUtils
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.android.factory.LifecycleAwareViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.ViewModelWrapper
import com.dralanor.scratch.viewmodel.android.factory.WrapperViewModelComponentFactory
import com.pelranex.BaseViewModelFragment
import com.pelranex.Henson
import com.pelranex.R
import com.pelranex.common.main.viewmodel.LegacyScreen
import com.pelranex.databinding.FragmentRecipeListBinding
import com.pelranex.routes.RouteBuilder
import com.pelranex.shared.adapter.GridViewModelAdapter
import com.pelranex.shared.adapter.configureWithAdapter
import com.pelranex.viewmodel.components.grid.GridViewModel
import com.pelranex.viewmodel.recipe.cells.RecipeCellNavigationDelegate
import com.pelranex.viewmodel.recipe.list.RecipeListViewModel
import com.pelranex.viewmodel.recipe.list.RecipeListViewModelMeta

@ItchInjectable
class RecipeListFragment: BaseViewModelFragment<RecipeListViewModel, RecipeCellNavigationDelegate>(), RecipeCellNavigationDelegate
{
    private lateinit var binding: FragmentRecipeListBinding
    // Created once per fragment instance and reused for every view the fragment inflates.
    private val recipeGridListAdapter = GridViewModelAdapter()
    override val legacyScreen = LegacyScreen.RecipeList

    override fun createViewModel(): RecipeListViewModel
    {
        val factory = componentFactory
        // An empty route gives the view model no route arguments.
        val route = RouteBuilder.empty()
        val fragment: Fragment = this
        val lifecycle: Lifecycle? = fragment.lifecycle
        val provider = ViewModelProviders.of(fragment, WrapperViewModelComponentFactory(factory, RecipeListViewModel::class.java, lifecycle, route))
        // The provider keeps the wrapped view model under the class name
        val key = RecipeListViewModel::class.java.canonicalName ?: ""
        // With a lifecycle, the lifecycle-aware wrapper is fetched and told to observe it;
        // otherwise the plain wrapper is used. Both paths cast the wrapped object back to
        // RecipeListViewModel.
        return if (lifecycle == null)
        {
            provider.get(key, ViewModelWrapper::class.java).viewModel() as RecipeListViewModel
        }
        else
        {
            val wrapper = provider.get(key, LifecycleAwareViewModelWrapper::class.java)
            wrapper.observeLifecycle(lifecycle)
            wrapper.viewModel() as RecipeListViewModel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recipe_list, container, false)
        // The view model then calls navigateToRecipeDetails on this fragment.
        viewModel.navigationDelegate = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager)
    {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        this.setupRecyclerView(subscriptionManager)
        this.subscribeToRecipeList(subscriptionManager)
    }

    private fun setupRecyclerView(subscriptionManager: SCRATCHSubscriptionManager)
    {
        // Without a context the grid is not configured, but onViewCreated still subscribes to the
        // grid afterwards.
        context ?: return
        // The screen width sizes the grid. The callback subscribes to the grid again, using the
        // same subscription manager.
        binding.rvRecipeList.configureWithAdapter(this.context!!, DimenUtils.getScreenWidth(context!!), recipeGridListAdapter, { this.subscribeToRecipeList(subscriptionManager) })
    }

    private fun subscribeToRecipeList(subscriptionManager: SCRATCHSubscriptionManager)
    {
        // Listens to the grid property only and delivers values on the UI thread, where the
        // adapter may be touched. The subscription is registered with subscriptionManager, which
        // owns its lifetime.
        this.viewModel
                .observeOne(RecipeListViewModelMeta.grid)
                .observeOn(UiThreadDispatchQueue.newInstance())
                .subscribe(subscriptionManager, object : SCRATCHObserver<GridViewModel>()
                {
                    override fun onNext(value: GridViewModel?)
                    {
                        // A null grid is ignored, and the adapter keeps the grid it already shows.
                        value?.let { recipeGridListAdapter.grid = it }
                    }
                })
    }

    override fun navigateToRecipeDetails(route: SCRATCHRoute, item: Any?)
    {
        // The route travels to RecipeDetailActivity as its persistable string extra.
        startActivity(Henson.with(activity).gotoRecipeDetailActivity().route(route.persistableString).build())
    }

    override fun reset()
    {
        // Animates the list back to its first position; needs the binding from onCreateView.
        binding.rvRecipeList.smoothScrollToPosition(0)
    }

}
