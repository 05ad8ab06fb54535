/*
 * Keeps a grid screen view model in step with the sections published by a content provider.
 * attach() subscribes a consumer to the provider's section state. Each emitted state sets the
 * loading flag from whether the state is pending, then updates the error view, and hides the empty
 * placeholder on a non-empty success. Last, it rewrites the grid's sections and flattened cells.
 * The grid is rewritten on every state, including pending and error states.
 */
package com.pelranex.viewmodel.adapter;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.helper.ViewModelHelper;
import com.pelranex.viewmodel.GridScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.components.grid.GridSectionViewModel;
import com.pelranex.viewmodel.provider.ScreenContentProvider;

import java.util.List;

@FieldsAndParametersAreNonnullByDefault
public class GridScreenAdapterImpl<ND extends ScreenNavigationDelegate> implements GridScreenAdapter {

    private final GridScreenNavigationViewModel<ND> screenViewModel;
    private final ScreenContentProvider<ND> screenContentProvider;

    public GridScreenAdapterImpl(
            GridScreenNavigationViewModel<ND> screenViewModel,
            ScreenContentProvider<ND> screenContentProvider
    ) {
        this.screenViewModel = screenViewModel;
        this.screenContentProvider = screenContentProvider;
    }

    @Override
    public void attach(SCRATCHSubscriptionManager subscriptionManager) {
        subscribeToSections(subscriptionManager);
    }

    private void subscribeToSections(SCRATCHSubscriptionManager subscriptionManager) {
        // The adapter is passed as the subscribe target and reaches the static consumer as its
        // second argument, so the consumer keeps no reference of its own to the adapter.
        screenContentProvider.getSections().subscribe(subscriptionManager, this, new SectionsConsumer());
    }

    private static void handleErrorState(SCRATCHStateData<List<GridSectionViewModel>> sectionsStateData, GridScreenAdapterImpl<?> self) {
        if (sectionsStateData.hasErrors()) {
            // Only the first error's message is shown, and the error view appears even when that
            // message is null.
            String errorMessage = sectionsStateData.getErrors().get(0).getMessage();
            if (errorMessage != null) {
                self.screenViewModel.showErrorMessage(errorMessage);
            }
            self.screenViewModel.showErrorView();
        } else if (self.screenViewModel.shouldShowErrorOnEmpty() && SCRATCHCollectionUtils.isNullOrEmpty(sectionsStateData.getData())) {
            self.screenViewModel.showErrorView();
        } else {
            self.screenViewModel.hideErrorView();
        }
    }

    private static void handleSuccessState(SCRATCHStateData<List<GridSectionViewModel>> sectionsStateData, GridScreenAdapterImpl<?> self) {
        // The placeholder is only ever hidden here; nothing in this class shows it again.
        if (sectionsStateData.isSuccess() && SCRATCHCollectionUtils.isNotEmpty(sectionsStateData.getData())) {
            self.screenViewModel.hideEmptyGridPlaceholder();
        }
    }

    private void populateGrid(SCRATCHStateData<List<GridSectionViewModel>> sectionsStateData) {
        List<GridSectionViewModel> sections = SCRATCHCollectionUtils.nullSafe(sectionsStateData.getData());
        // Cells are flattened in section order: sections holding 3 and 2 cells give 5 cells, the
        // first three from the first section.
        List cells = Stream.of(sections)
                .flatMap(section -> Stream.of(section.getCells()))
                .toList();

        ViewModelHelper.Grid.update(screenViewModel.getGrid())
                .sections(sections)
                .cells(cells)
                .apply();
    }

    private static class SectionsConsumer implements SCRATCHConsumer2<SCRATCHStateData<List<GridSectionViewModel>>, GridScreenAdapterImpl<?>> {

        @Override
        public void accept(SCRATCHStateData<List<GridSectionViewModel>> data, GridScreenAdapterImpl<?> self) {
            // Order matters only for the view model's observers: loading is updated before error
            // and placeholder state, and the grid contents are written last.
            self.screenViewModel.setIsLoading(data.isPending());
            handleErrorState(data, self);
            handleSuccessState(data, self);
            self.populateGrid(data);
        }
    }
}
