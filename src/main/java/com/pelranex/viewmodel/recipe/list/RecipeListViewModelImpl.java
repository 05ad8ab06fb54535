/*
 * Concrete recipe list screen model that connects a RecipeListContentProvider to the grid screen
 * machinery. The constructor builds a GridScreenAdapterImpl over itself and the provider, then
 * fills the default field values. initialize sets the localized title and registers attach/detach
 * handling. On attach, the parent, the provider and the adapter subscribe in that order through
 * one subscription manager, and navigation delegate changes go to both the parent and the
 * provider.
 */
package com.pelranex.viewmodel.recipe.list;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.core.LocalizedString;
import com.pelranex.service.analytics.Screen;
import com.pelranex.viewmodel.adapter.GridScreenAdapter;
import com.pelranex.viewmodel.adapter.GridScreenAdapterImpl;
import com.pelranex.viewmodel.attach.AttachDetachHelper;
import com.pelranex.viewmodel.recipe.cells.RecipeCellNavigationDelegate;
import com.pelranex.viewmodel.recipe.list.provider.RecipeListContentProvider;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class RecipeListViewModelImpl extends RecipeListViewModelBase implements InitializableViewModel<SCRATCHRoute> {
  private final RecipeListContentProvider contentProvider;
  private final LocalizedStringSource stringSource;
  private final AnalyticsController analyticsController;
  private final GridScreenAdapter gridScreenAdapter;

  public RecipeListViewModelImpl(RecipeListContentProvider contentProvider,
                                 LocalizedStringSource stringSource,
                                 AnalyticsController analyticsController) {
    this.contentProvider = contentProvider;
    this.stringSource = stringSource;
    this.analyticsController = analyticsController;
    this.gridScreenAdapter = new GridScreenAdapterImpl<>(this, contentProvider);

    // Runs after the adapter is built, so a newly constructed instance already has grid, isLoading
    // and isBlockingLoading filled from their default providers.
    applyDefaults();
  }

  @Override
  public void initialize(SCRATCHRoute route) {
    setTitle(stringSource.get(LocalizedString.RECIPES_TITLE));

    AttachDetachHelper.setup().with(this);
  }

  /**
   * The delegate is stored in two places, so passing null clears it in the parent and in the
   * content provider alike.
   */
  @Override
  public void setNavigationDelegate(@Nullable RecipeCellNavigationDelegate navigationDelegate) {
    super.setNavigationDelegate(navigationDelegate);
    contentProvider.setScreenNavigationDelegate(navigationDelegate);
  }

  @Override
  public void onAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
    // All three subscribe through the caller's subscription manager, in this order: parent,
    // content provider, grid adapter.
    super.onAttach(subscriptionManager);
    contentProvider.attach(subscriptionManager);
    gridScreenAdapter.attach(subscriptionManager);
  }

  @Override
  public void trackScreenView() {
    analyticsController.trackScreenView(Screen.Recipes);
  }
}
